/*
 * Binds a list of BeanMoreApp entries into item_fmoreapp rows for a RecyclerView. Each view holder
 * sends clicks on the row, title, thumbnail and install button to one shared ItemMoreClickListener
 * together with the row's position. The listener is set after construction through
 * setClickListener, and clicks are ignored until then. Binding fills in the name and loads the
 * logo with Glide, and it hides the card when the entry's package equals this app's own package.
 */
package com.aditya.gstcalculator.MoreApps;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aditya.gstcalculator.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MyViewHolder> {

    public Context mContext;
    public List<BeanMoreApp> albumList;
    public static final String TAG = "tag34";
    /**
     * Holders read this field when a click happens, so a listener set after the rows are created
     * still receives those clicks.
     */
    public ItemMoreClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
     {
        public TextView title;
        public ImageView thumbnail;
        public Button btn_install;
        public LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            btn_install = (Button) view.findViewById(R.id.btn_install);
            ll = (LinearLayout) view.findViewById(R.id.card_view);

            // The root view is stored as its own tag.
            view.setTag(view);
            view.setOnClickListener(this);
            title.setOnClickListener(this);
            thumbnail.setOnClickListener(this);
            btn_install.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition gives the holder's current position at click time, not the
                // position it had when it was bound, so the listener can index the same list.
                clickListener.onClick(v, getAdapterPosition());
            }

        }
    }

     public void setClickListener(ItemMoreClickListener itemClickListener) {
         this.clickListener = itemClickListener;
     }



    public interface ItemMoreClickListener {
        public void onClick(View view, int position);

    }

    public MoreAppsAdapter(Context mContext, List<BeanMoreApp> albumList) {
        this.mContext = mContext;
        // The list is stored by reference, so binding and getItemCount read whatever it holds at
        // that moment.
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fmoreapp, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The package names are compared with a case-sensitive equals below, so "App.X" and
        // "app.x" count as different packages.
        String appPackageName = mContext.getPackageName();
        BeanMoreApp album = albumList.get(position);
        holder.title.setText(album.getName());

        // loading album cover using Glide library
        try {

            Glide.with(mContext).load(album.getLogoUrl()).into(holder.thumbnail);
        } catch (Exception e) {
            Log.e(TAG, "exception: " + e.getMessage());
            Glide.with(mContext).load(album.getLogoUrl()).into(holder.thumbnail);

        }

        Log.d(TAG, "onBindViewHolder: " + album.getApp_Package());
        if (album.getApp_Package().equals(appPackageName)) {

            // Both branches set visibility because holders are recycled: a card hidden for one
            // entry must be shown again when it is reused for another.
            holder.ll.setVisibility(View.GONE);
        } else {

            holder.ll.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public int getItemCount() {
        // The count is the list's current size; an empty list shows no rows.
        return albumList.size();
    }


}
