/*
 * Shows the category list on the home screen and routes a tapped category. Each onResume fetches
 * categories through apiManager behind a progress dialog, builds a fresh CatogryAdapter and
 * attaches it to the RecyclerView. The adapter passes taps to HomePresenter, which is built with
 * this fragment as its ViewAdapterCallBack, and getCatogryActionCallBack decides what happens
 * next. The hosting activity must be a HomeActivity that implements HomeFragmentCallBack, since
 * this fragment and the adapter both cast it.
 */
package cylemex.mpgline.com.cylemex.activities.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cylemex.mpgline.com.cylemex.BaseFragment;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.home.HomeContract;
import cylemex.mpgline.com.cylemex.activities.home.HomePresenter;
import cylemex.mpgline.com.cylemex.activities.home.adapter.CatogryAdapter;
import cylemex.mpgline.com.cylemex.activities.serviceorder.ConfirmOrderRequest;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.responsemodel.CatogryModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;
import cylemex.mpgline.com.cylemex.utilities.uihelper.OrderServicesConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.ViewAdapterCallBack {

    @BindView(R.id.catogryList)
    RecyclerView catogryList;
    List<CatogryModel.Category> allCatogriesList = new ArrayList<>();
    HomePresenter homePresenter;
    HomeFragmentCallBack homeFragmentCallBack;

    double userLat, userLong;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catgory, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created here, before onResume loads data, so the adapter built later
        // always receives a non-null presenter.
        homePresenter=new HomePresenter(this);
        // The cast throws ClassCastException if the hosting activity does not implement
        // HomeFragmentCallBack, failing at view creation rather than at the first tap.
        homeFragmentCallBack=(HomeFragmentCallBack)getActivity();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        catogryList.setLayoutManager(manager);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refetches the list each time the fragment returns to the foreground,
        // for example after the order screen is closed.
        readCatgoryData();
    }

    private void readCatgoryData() {
        customProgressDialog.showProgress();
        apiManager.getCatogry(new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object result) {
                // The progress is hidden before the result is checked, so it closes on every
                // success path, including a null model.
                customProgressDialog.hideProgress();
                CatogryModel catogryModel = (CatogryModel) result;
                if (catogryModel != null) {
                    // A false status with an api token error logs the user out; any other false
                    // status shows a toast. A null model or null category list leaves the current
                    // adapter in place.
                    if (catogryModel.getStatus()) {
                        if(catogryModel.getCategories()!=null) {
                            allCatogriesList = catogryModel.getCategories();
                            CatogryAdapter catogryAdapter = new CatogryAdapter(getActivity(), allCatogriesList,homePresenter);
                            catogryList.setAdapter(catogryAdapter);
                        }

                    } else {
                        if (catogryModel.getApi_token_error() != null) {
                            Constants.logoutFromApp(getActivity());
                        } else {
                            uiHelperView.showToastLong("error content");
                        }

                    }
                }
            }

            @Override
            public void failedResponse(Throwable t) {
                // A failure only hides the progress; no message is shown and the list keeps its
                // last content.
                customProgressDialog.hideProgress();

            }
        });

    }

    @Override
    public void getCatogryActionCallBack(final CatogryModel.Category category) {
        // a category with sub-categories opens its services page
        if (category.getSub() != null && category.getSub().size() > 0) {
            homeFragmentCallBack.callServicesPage(gson.toJson(category));
            return;
        }
        // any other, after confirmation, opens the order request screen for the chosen category
        orderServicesConfirmDialog.Show_ConfirmRequest(new OrderServicesConfirmDialog.OrderServicesCallBack() {
            @Override
            public void confirmOrderServices() {
                // The category id is sent as a string extra under "service_id"; for example id 7
                // becomes "7".
                Intent intent = new Intent(getActivity(), ConfirmOrderRequest.class);
                intent.putExtra("service_id",""+category.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Implemented by the hosting activity, which receives the tapped category as a Gson JSON
     * string to open its services page.
     */
    public interface HomeFragmentCallBack {
        void callServicesPage(String sendedData);
    }

}
