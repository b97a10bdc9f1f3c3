/*
 * Shows a list of order records as rows. Each row gets the order's status message as its title,
 * the service description when there is one, and a status icon tinted by the numeric status. The
 * holder finds its views through ButterKnife. The adapter reads rows straight from the list it was
 * given, so it follows that list's current contents.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.backend.responsemodel.OrdersListModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> {
    private List<OrdersListModel.Orders.OrderData> allHistoryList = new ArrayList<>();
    private HomeActivity homeActivity;
    private Context mContext;
    BaseActivity baseActivity;

    /**
     * Keeps the whole row view so that onBindViewHolder can attach a click listener to it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.History_Service_Title) TextView History_Service_Title;
        @BindView(R.id.History_Service_Desc) TextView History_Service_Desc;
        @BindView(R.id.History_Service_Status) ImageView History_Service_Status;
        View servicesRow;
        MyViewHolder(View view) {
            super(view);
            servicesRow = view;
            ButterKnife.bind(this , view);

        }
    }


    public HistoryAdapter(Context mContext, List<OrdersListModel.Orders.OrderData> allHistoryList) {
        this.mContext = mContext;

        // The context must be a BaseActivity; any other Context makes this cast throw when the
        // adapter is built.
        this.baseActivity = (BaseActivity)mContext;
        // The list is kept by reference, not copied, so getItemCount and binding follow later
        // changes to it.
        this.allHistoryList = allHistoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_row_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrdersListModel.Orders.OrderData orderItem = allHistoryList.get(position);


        holder.History_Service_Title.setText(orderItem.getStatus_message());
        // Orders without a service get an empty description, which also clears text left over from
        // a recycled row.
        if (orderItem.getService()!=null)
        holder.History_Service_Desc.setText(orderItem.getService().getDescription());
        else holder.History_Service_Desc.setText("");

        // Status 0 tints the icon yellow, 1 green and 2 red. Any other value sets no filter, so
        // the icon keeps the tint it already had.
        if (orderItem.getStatus() == 0)
            holder.History_Service_Status.setColorFilter(mContext.getResources().getColor(R.color.colorYellow));
        else if (orderItem.getStatus() == 1)
            holder.History_Service_Status.setColorFilter(mContext.getResources().getColor(R.color.colorGreen));
        else if (orderItem.getStatus() == 2)
            holder.History_Service_Status.setColorFilter(mContext.getResources().getColor(R.color.red_color));

        holder.servicesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return allHistoryList.size();
    }
}
