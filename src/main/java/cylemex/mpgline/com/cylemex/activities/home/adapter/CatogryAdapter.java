/*
 * Shows categories in a RecyclerView, one row per category with its name, a remote icon and a next
 * arrow, and hands a tapped category to the home presenter. Rows are inflated in
 * onCreateViewHolder and filled from the list position in onBindViewHolder, and getItemCount
 * follows the list size. The context passed in must be a HomeActivity, since the constructor casts
 * it.
 */
package cylemex.mpgline.com.cylemex.activities.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.activities.home.HomePresenter;
import cylemex.mpgline.com.cylemex.backend.responsemodel.CatogryModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

import java.util.ArrayList;
import java.util.List;

public class CatogryAdapter extends RecyclerView.Adapter<CatogryAdapter.MyViewHolder> {

    private Context mContext;
    private HomeActivity homeActivity;
    private List<CatogryModel.Category> allCatogriesList = new ArrayList<>();
    HomePresenter homePresenter;

    public CatogryAdapter(Context mContext, List<CatogryModel.Category> allCatogriesList, HomePresenter homePresenter) {
        this.mContext = mContext;
        // The cast throws ClassCastException if the adapter is built from any context other than a
        // HomeActivity.
        this.homeActivity=(HomeActivity)mContext;
        // The caller's list is kept by reference, replacing the empty initial list, so its size is
        // what getItemCount reports.
        this.allCatogriesList = allCatogriesList;
        this.homePresenter=homePresenter;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.catogry_row_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CatogryModel.Category response = allCatogriesList.get(position);
        holder.catgoryTitle.setText(response.getName());
        // the "next" arrow is shown only for categories that have sub-categories
        if(response.getSub()!=null){
            if(response.getSub().size()>0){
                holder.catgoryIconNext.setVisibility(View.VISIBLE);
            }else{
                // Both branches set GONE because holders are reused: a row recycled from a
                // category with sub-categories would otherwise keep its arrow.
                holder.catgoryIconNext.setVisibility(View.GONE);
            }

        }else{
            holder.catgoryIconNext.setVisibility(View.GONE);
        }

        // The icon address is the backend image base with the category's image path appended
        // directly, with no separator added between them.
        Picasso.with(mContext).load(Constants.BackendConstatnts.IMAGE_URL+response.getImg()).into(holder.catgoryIcon);
        holder.catgoryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the category of this bind; when the holder is recycled,
                // the next bind sets a new listener with the new category.
                homePresenter.setCatogryActionCallBack(response);
            }
        });
    }

    @Override
    public int getItemCount() {
        return allCatogriesList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.catgoryTitle)
        TextView catgoryTitle;
        @BindView(R.id.catgoryIcon)
        ImageView catgoryIcon;
        @BindView(R.id.catgoryIconNext)
        ImageView catgoryIconNext;
        @BindView(R.id.catgoryRow)
        LinearLayout catgoryRow;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
