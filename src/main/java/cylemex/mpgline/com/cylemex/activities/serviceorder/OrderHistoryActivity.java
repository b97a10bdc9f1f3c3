/*
 * Fetches the order list from the backend through the shared apiManager and shows it in a vertical
 * RecyclerView, or shows the History_Nodata message instead. onCreate binds the views, attaches a
 * LinearLayoutManager and hides the message, then calls loadPageContent to start the request under
 * a progress dialog. The success callback checks status, orders and data in turn, and fills the
 * list only when every level is present and the data is not empty. A false status that carries a
 * token error logs the user out through Constants.logoutFromApp; every other miss or failure shows
 * the message.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.serviceorder.adapter.HistoryAdapter;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.responsemodel.OrdersListModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

public class OrderHistoryActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarBack)
    ImageView toolbarBack;
    @BindView(R.id.History_Nodata)
    TextView History_Nodata;
    @BindView(R.id.History_ListContent)
    RecyclerView History_ListContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // A RecyclerView lays out no rows until it has a layout manager, so one is set here,
        // before any adapter arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        History_ListContent.setLayoutManager(layoutManager);


        // The message stays hidden while the request is running; only the response decides whether
        // it appears.
        History_Nodata.setVisibility(View.GONE);

        loadPageContent();
    }

    private void loadPageContent() {

        // Both callbacks hide this dialog, so it is dismissed whether the request succeeds or
        // fails.
        customProgressDialog.showProgress();

        apiManager.getAllOrdersData(new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object responseBody) {
                customProgressDialog.hideProgress();

                    // The cast expects apiManager to deliver an OrdersListModel for this call; any
                    // other type would throw ClassCastException.
                    OrdersListModel loadedData = (OrdersListModel) responseBody;

                    if (loadedData != null) {

                        if(loadedData.getStatus()){

                            if(loadedData.getOrders() != null){

                                if(loadedData.getOrders().getData() != null) {

                                    if (loadedData.getOrders().getData().size() > 0) {

                                        History_Nodata.setVisibility(View.GONE);

                                        // Each successful load builds a new adapter over the list
                                        // from the response and replaces the previous one.
                                        HistoryAdapter historyAdapter = new HistoryAdapter(OrderHistoryActivity.this, loadedData.getOrders().getData());
                                        History_ListContent.setAdapter(historyAdapter);
                                    }else{
                                        History_Nodata.setVisibility(View.VISIBLE);

                                    }
                                }else{
                                    History_Nodata.setVisibility(View.VISIBLE);
                                }

                            }else{
                                History_Nodata.setVisibility(View.VISIBLE);
                            }

                        }else{

                            if(loadedData.getApi_token_error() != null){
                                Constants.logoutFromApp(OrderHistoryActivity.this);
                            }else{
                                uiHelperView.showToastLong("error content");
                            }

                            // The message is shown in this branch even after the logout call.
                            History_Nodata.setVisibility(View.VISIBLE);
                        }
                    }else{
                        History_Nodata.setVisibility(View.VISIBLE);

                    }
            }

            @Override
            public void failedResponse(Throwable throwable) {
                customProgressDialog.hideProgress();
                History_Nodata.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.toolbarBack)
    void backBtnPressed(View v){
        // Goes through the normal back handling, so the toolbar arrow acts like the system back
        // key.
        super.onBackPressed();
    }
}
