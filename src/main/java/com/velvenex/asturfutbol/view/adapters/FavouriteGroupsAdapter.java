/*
 * Lists favourite group names in a RecyclerView where each row is a swipe layout over a delete
 * button. The adapter keeps its own copy of the names, and setList replaces the contents and
 * redraws every row. Tapping a row's content toggles its swipe layout. Tapping delete asks the
 * settings presenter to remove the group at the row's current adapter position; the adapter's list
 * changes only through setList, so the row stays until a new list is passed in.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.view.fragments.settings.SettingsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class FavouriteGroupsAdapter extends RecyclerView.Adapter<FavouriteGroupsAdapter.ViewHolder> {


    private List<String> favs;

    private SettingsFragmentPresenterFacade presenter;

    public FavouriteGroupsAdapter(List<String> favs, SettingsFragmentPresenterFacade presenter) {
        // Copies the names, so later changes to the caller's list do not reach the adapter.
        this.favs = new ArrayList<>(favs);
        this.presenter=presenter;
    }

    /**
     * Clears and refills the same list object; a null argument throws NullPointerException from
     * addAll after the old names are already cleared.
     */
    public void setList(List<String> favs) {
        if(this.favs!=null){
            this.favs.clear();
        }else{
            this.favs = new ArrayList<>();
        }
        this.favs.addAll(favs);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final FavouriteGroupsAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.grupoNameTextView.setText(favs.get(position));

        // A new listener is set on every bind, replacing the one left by the row's previous item.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter!=null){
                    // getAdapterPosition is read at click time instead of the bound position, so
                    // the index stays right after rows above have moved; it can be NO_POSITION
                    // (-1) while the adapter is mid-update.
                    presenter.deleteFavouriteGroupAtIndex(viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.contentFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row closes the swipe layout when it is open, and opens it
                // otherwise.
                if(viewHolder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open){
                    viewHolder.swipeLayout.close();
                }else{
                    viewHolder.swipeLayout.open();
                }
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_favourite_groups, viewGroup, false);
        return new ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return this.favs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grupoNameTextView)
        TextView grupoNameTextView;
        @BindView(R.id.borrarButton)
        IconTextView deleteButton;
        @BindView(R.id.recyclerview_swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.contentFav)
        RelativeLayout contentFav;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
