/*
 * Shows services in a RecyclerView, each row giving the provider's name, a description and a
 * price, and opens the order request screen when a row or its order button is tapped. The tapped
 * service goes to RequestOrderActivity as a JSON string under the "servicedata" extra, made with
 * the Gson of the hosting activity. The context must be a HomeActivity, which the constructor
 * casts and also keeps as a BaseActivity to reach that Gson.
 */
package cylemex.mpgline.com.cylemex.activities.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.activities.serviceorder.RequestOrderActivity;
import cylemex.mpgline.com.cylemex.backend.responsemodel.ServiesModel;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.MyViewHolder> {

    private Context mContext;
    private HomeActivity homeActivity;
    private List<ServiesModel.Service> allServiceList = new ArrayList<>();
    BaseActivity baseActivity;

    public ServicesAdapter(Context mContext, List<ServiesModel.Service> allServiceList) {
        this.mContext = mContext;
        // The cast throws ClassCastException for any context that is not a HomeActivity.
        this.homeActivity=(HomeActivity)mContext;
        baseActivity=homeActivity;
        this.allServiceList = allServiceList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_row_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ServiesModel.Service response = allServiceList.get(position);
        // Without a user the name is set to empty text, so a recycled row does not keep the
        // previous service's name.
        if(response.getUser()!=null){
            holder.servicesUserName.setText(mContext.getResources().getString(R.string.services_name_tit)+" : "+response.getUser().getName());
        }else{
            holder.servicesUserName.setText("");
        }
        // The label comes from string resources and the description is appended after " : ";
        // string concatenation writes a null description as "null".
        holder.ServicesDescrption.setText(mContext.getResources().getString(R.string.services_namedes)+" : "+response.getDescription());
        // A missing price is shown as "0", which again clears any value left on a recycled row.
        if(response.getPrice()!=null){
            holder.ServicesPrice.setText(response.getPrice());
        }else{
            holder.ServicesPrice.setText("0");
        }
        // The whole row and the order button start the same screen with the same extra.
        holder.servicesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RequestOrderActivity.class);
                // Gson turns the service captured for this bind into JSON, so the whole object
                // travels as one string extra.
                intent.putExtra("servicedata",baseActivity.gson.toJson(response));
                mContext.startActivity(intent);

            }
        });
        holder.ServicesOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RequestOrderActivity.class);
                intent.putExtra("servicedata",baseActivity.gson.toJson(response));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return allServiceList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.servicesUserName)
        TextView servicesUserName;
        @BindView(R.id.ServicesDescrption)
        TextView ServicesDescrption;
        @BindView(R.id.ServicesPrice)
        TextView ServicesPrice;
        @BindView(R.id.ServicesOrder)
        Button ServicesOrder;
        @BindView(R.id.servicesRow)
        LinearLayout servicesRow;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
