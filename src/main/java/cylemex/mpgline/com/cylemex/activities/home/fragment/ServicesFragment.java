/*
 * Lists the services of one category, chosen by the category JSON passed in the "servicedata"
 * argument. onCreateView parses that JSON with Gson and keeps the category id. Each onResume then
 * requests the services for that id behind a progress dialog and, on success, attaches a fresh
 * ServicesAdapter to the RecyclerView. It reuses the category list layout and its RecyclerView id.
 */
package cylemex.mpgline.com.cylemex.activities.home.fragment;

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
import cylemex.mpgline.com.cylemex.activities.home.adapter.ServicesAdapter;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.responsemodel.CatogryModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.ServiesModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class ServicesFragment extends BaseFragment {

    @BindView(R.id.catogryList)
    RecyclerView catogryList;
    List<ServiesModel.Service> allServicesList = new ArrayList<>();
    String sendedData;
    CatogryModel.Category sendCatogry;

    /**
     * Category id used in the request; it stays 0 when there are no arguments, no "servicedata"
     * string, or JSON that parses to null, and the request is then made with "0".
     */
    int currentServicesData=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catgory, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        catogryList.setLayoutManager(manager);
        if(getArguments()!=null){
            sendedData=getArguments().getString("servicedata",null);
            if(sendedData!=null){
                // Gson maps the JSON back to a Category; a string that is not valid JSON makes
                // fromJson throw.
                sendCatogry=gson.fromJson(sendedData, CatogryModel.Category.class);
                if(sendCatogry!=null){
                    currentServicesData=sendCatogry.getId();
                }
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        readServicesData();
    }

    private void readServicesData() {
        customProgressDialog.showProgress();
        // The id is sent as a string; for example category id 12 becomes "12".
        apiManager.getServicesData(""+currentServicesData,new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object result) {
                customProgressDialog.hideProgress();
                ServiesModel servicesModel = (ServiesModel) result;
                if (servicesModel != null) {
                    // A false status with an api token error logs the user out, and any other
                    // false status shows a toast; a null model or null service list leaves the
                    // current adapter in place.
                    if (servicesModel.getStatus()) {
                        if(servicesModel.getServices()!=null) {
                            allServicesList = servicesModel.getServices();
                            ServicesAdapter servicesAdapter = new ServicesAdapter(getActivity(), allServicesList);
                            catogryList.setAdapter(servicesAdapter);
                        }

                    } else {
                        if (servicesModel.getApi_token_error() != null) {
                            Constants.logoutFromApp(getActivity());
                        } else {
                            uiHelperView.showToastLong("error content");
                        }

                    }
                }
            }

            @Override
            public void failedResponse(Throwable t) {
                // A failure only hides the progress, leaving any previously shown services on
                // screen.
                customProgressDialog.hideProgress();

            }
        });

    }
}
