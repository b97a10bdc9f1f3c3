/*
 * Hosts the main screen: a toolbar, a right-side drawer and a fragment container whose pages are
 * kept on the fragment back stack with their titles. Drawer items either swap the container
 * fragment or start other activities, including the web view activity with a page flag; logout
 * goes through a confirmation dialog. The location service is started on resume when GPS is on and
 * stopped on destroy or logout. Back first closes the drawer, then pops fragments, and finishes
 * when only the root page is left.
 */
package cylemex.mpgline.com.cylemex.activities.home;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.about.WebViewAcitvity;
import cylemex.mpgline.com.cylemex.activities.home.fragment.HomeFragment;
import cylemex.mpgline.com.cylemex.activities.home.fragment.ServicesFragment;
import cylemex.mpgline.com.cylemex.activities.profile.ProfileActivity;
import cylemex.mpgline.com.cylemex.activities.serviceorder.OrderHistoryActivity;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;
import cylemex.mpgline.com.cylemex.services.LocationService;
import cylemex.mpgline.com.cylemex.utilities.uihelper.LogoutConfirmDialog;

public class HomeActivity extends BaseActivity implements HomeFragment.HomeFragmentCallBack {

    /**
     * Set in onCreate; ChangeContainerFragment and onBackPressed reach the back stack through it.
     */
    FragmentManager fm_container;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbarLocation) ImageView toolbarLocation;
    @BindView(R.id.toolbarNavMenu) ImageView toolbarNavMenu;
    @BindView(R.id.toolbarPageTitle) TextView toolbarPageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        fm_container = this.getSupportFragmentManager();
        // This first transaction makes HomeFragment the single back-stack entry that onBackPressed
        // treats as the root. A recreated activity gets its back stack restored instead.
        if (savedInstanceState == null)
        ChangeContainerFragment(new HomeFragment(),getResources().getString(R.string.side_menu_home));
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checked on every resume, so turning GPS on and coming back starts the service; while it
        // is off only a toast is shown and no service starts.
        if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            // Calling startService for a running service does not create a second instance; it
            // only delivers another start request.
            startService(new Intent(HomeActivity.this,LocationService.class));
        }else{
            uiHelperView.showToastLong("Open gps ");
        }

    }

    /**
     * Closes the drawer, then replaces the container content. Each call adds one back-stack entry
     * named after the fragment's class, with the page title as its bread-crumb title.
     */
    void ChangeContainerFragment(Fragment fragment , String title){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        // The class name serves as both tag and back-stack name, so two entries of the same
        // fragment class share one name.
        fm_container.beginTransaction()
                .replace(R.id.homePageMainContainer,fragment,fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .setBreadCrumbTitle(title)
                .commit();
        toolbarPageTitle.setText(title);
    }

    @OnClick(R.id.toolbarNavMenu)
    void openNavigationPage(View view){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The view's tag must be a String holding an integer: a non-String tag throws
     * ClassCastException and non-numeric text throws NumberFormatException. Items 4 to 7 map to
     * web view flags 3, 2, 1 and 0 (guide, about, conditions, privacy); numbers outside 1 to 8 do
     * nothing.
     */
    public void OpenNavigationPage(View view){
        if (view != null && view.getTag() != null){
            int navItem = Integer.parseInt((String)view.getTag());
            if (navItem == 1){
                // Pushes a new home entry even when home is already showing, so the back stack
                // grows by one each time.
                ChangeContainerFragment(new HomeFragment(),getResources().getString(R.string.side_menu_home));
            }else if (navItem == 2){
                startActivity(new Intent(HomeActivity.this, OrderHistoryActivity.class));
            }else if (navItem == 3){
                startActivity(new Intent(HomeActivity.this, ProfileActivity.class));
            }else if (navItem == 4){
                Intent intent = new Intent(HomeActivity.this, WebViewAcitvity.class);
                intent.putExtra("pageflag",3);
                startActivity(intent);
            }else if (navItem == 5){
                Intent intent = new Intent(HomeActivity.this, WebViewAcitvity.class);
                intent.putExtra("pageflag",2);
                startActivity(intent);
            }else if (navItem == 6){
                Intent intent = new Intent(HomeActivity.this, WebViewAcitvity.class);
                intent.putExtra("pageflag",1);
                startActivity(intent);
            }else if (navItem == 7){
                Intent intent = new Intent(HomeActivity.this, WebViewAcitvity.class);
                intent.putExtra("pageflag",0);
                startActivity(intent);
            }else if (navItem == 8){
                // Only on confirmation does it stop location tracking, open the register screen
                // and finish this activity, so back does not return here.
                logoutConfirmDialog.Show_ConfirmRequest(new LogoutConfirmDialog.LogoutCallBack() {
                    @Override
                    public void logoutCallAction() {
                        stopService(new Intent(HomeActivity.this,LocationService.class));
                        Intent intent = new Intent(HomeActivity.this, Activity_Register.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a configuration change; the recreated activity's next
        // onResume starts the service again if GPS is on.
        stopService(new Intent(HomeActivity.this,LocationService.class));
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            // With one entry left, popping would leave the container empty, so the activity
            // finishes instead.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                // The support activity pops the back stack immediately here, so the count below
                // already reflects the pop: a stack of home then services pops to just home, and
                // entry 0's title, the home title, goes back on the toolbar.
                super.onBackPressed();
                toolbarPageTitle.setText(fm_container.getBackStackEntryAt(fm_container.getBackStackEntryCount() - 1).getBreadCrumbTitle());
            }
        }
    }

    @Override
    public void callServicesPage(String catogryServicesList) {
        ServicesFragment servicesFragment = new ServicesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("servicedata",catogryServicesList);
        servicesFragment.setArguments(bundle);
        ChangeContainerFragment(servicesFragment,getResources().getString(R.string.side_menu_services));
    }
}
