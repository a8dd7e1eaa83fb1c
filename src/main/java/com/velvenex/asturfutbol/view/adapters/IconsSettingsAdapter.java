/*
 * Lets the user reorder home-screen icons by dragging and turn each one on or off, over a shared
 * IconsHome model. Each row shows the icon's name and drawable plus a switch. Flipping the switch
 * sets the item active, then requires between four and six active items, undoing the change and
 * asking the presenter to show an error and reload if that rule breaks. A drag starts only when
 * the touch lands inside the row's content container, moves are applied to IconsHome as they
 * happen, and when a drag ends the presenter receives the whole model to store the new order.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;
import com.suke.widget.SwitchButton;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.utils.DataRecyclerAd.DrawableUtils;
import com.velvenex.asturfutbol.utils.DataRecyclerAd.IconsHome;
import com.velvenex.asturfutbol.utils.DataRecyclerAd.ViewUtils;
import com.velvenex.asturfutbol.view.fragments.settingsIcons.SettingsHomeFragmentPresenterFacade;

public class IconsSettingsAdapter  extends RecyclerView.Adapter<IconsSettingsAdapter.MyViewHolder>
        implements DraggableItemAdapter<IconsSettingsAdapter.MyViewHolder> {
    /**
     * Private alias, so the drag state constants can be written as Draggable.STATE_FLAG_IS_UPDATED
     * and Draggable.STATE_FLAG_IS_ACTIVE.
     */
    private interface Draggable extends DraggableItemConstants { }

    private IconsHome iconsHome;


    private SettingsHomeFragmentPresenterFacade presenterFacade;

    private Context ctx;

    public IconsSettingsAdapter(IconsHome iconsHome, Context ctx, SettingsHomeFragmentPresenterFacade presenterFacade) {
        this.iconsHome = iconsHome;
        this.ctx=ctx;
        this.presenterFacade=presenterFacade;
        // Stable ids let RecyclerView and the drag library track rows by each item's own id while
        // items change places.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return iconsHome.getItem(position).getId();
    }


    @Override
    public IconsSettingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.listitem_icons, viewGroup, false);
        IconsSettingsAdapter.MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final IconsSettingsAdapter.MyViewHolder holder, final int position) {
        // item is final so the switch listener set below acts on the item this row showed at bind
        // time.
        final IconsHome.DataIcons item = this.iconsHome.getItem(position);

        holder.txtIcon.setText(item.getNombre());
        holder.iconImg.setIcon(new IconicsDrawable(ctx, item.getIcono()));

        // The previous listener is detached and the switch is set to the item's state before the
        // new listener is attached.
        holder.switchBtn.setOnCheckedChangeListener(null);
        if(item.isActive() != holder.switchBtn.isChecked()){
            //Ponemos el valor original al switch
            holder.switchBtn.setChecked(item.isActive());
        }

        holder.switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The item is changed before the count check, so numElementosActivos already
                // includes this toggle. Example: with four active, turning one off gives three,
                // under four, so the error is shown; with six active, turning a seventh on gives
                // seven, over six, and is also rejected.
                item.setActive(isChecked);
                boolean valido = true;

                if(iconsHome.numElementosActivos()<4 ){
                    presenterFacade.showMensageError(ctx.getString(R.string.error_pocos_icons));
                    valido=false;

                    //Recargar el Recycler
                    presenterFacade.recargarRecycler();

                }else if(iconsHome.numElementosActivos()>6){
                    presenterFacade.showMensageError(ctx.getString(R.string.error_demasiados_icons));
                    valido=false;

                    //Recargar el Recycler
                    presenterFacade.recargarRecycler();
                }

                //Si no es valido cogemos el valor original
                if(!valido){
                    // Only the model is restored here; the switch keeps the user's position until
                    // the row is bound again, when onBindViewHolder sets it from the item.
                    item.setActive(!isChecked);
                }else {
                    //Solo si hay cambio
                    presenterFacade.onChangeListOrden(iconsHome);
                }

            }
        });

        // clear the foreground state of the item being dragged
        final int dragState = holder.getDragStateFlags();


        // IS_UPDATED marks that the drag state changed since the last bind. Only the row being
        // dragged (IS_ACTIVE) has its foreground cleared, and only on API 23 and later, where
        // View.getForeground exists for every view.
        if (((dragState & Draggable.STATE_FLAG_IS_UPDATED) != 0)) {
            if ((dragState & Draggable.STATE_FLAG_IS_ACTIVE) != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // need to clear drawable state here to get correct appearance of the dragging item.
                DrawableUtils.clearState(holder.content.getForeground());
            }
        }

    }

    @Override
    public int getItemCount() {
        return iconsHome.getCount();
    }


    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Each step of a drag is applied to the model right away, so IconsHome's order follows the
        // drag and is handed to the presenter only when the drag finishes.
        iconsHome.moveItem(fromPosition, toPosition);
    }

    @Override
    public boolean onCheckCanStartDrag(MyViewHolder holder, int position, int x, int y) {
        // x, y --- relative from the itemView's top-left
        final View containerView = holder.content;


        // The offsets turn x and y from itemView coordinates into the container's, including
        // translation rounded by adding 0.5 before truncating. Example: left 16 and translationX
        // 3.6 give 16 + (int) 4.1 = 20, so a touch at x 25 is tested at 5.
        final int offsetX = containerView.getLeft() + (int) (containerView.getTranslationX() + 0.5f);
        final int offsetY = containerView.getTop() + (int) (containerView.getTranslationY() + 0.5f);

        return ViewUtils.hitTest(containerView, x - offsetX, y - offsetY);
    }

    @Override
    public void onItemDragStarted(int position) {
        // Rebinds every row, which runs the drag-state check in onBindViewHolder for each of them.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // The presenter gets the model even when result is false or the item was dropped where it
        // started; the model already holds whatever moves onMoveItem applied.
        notifyDataSetChanged();

        //Cambio el orden
        presenterFacade.onChangeListOrden(iconsHome);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Any drop position is accepted, so an item can land anywhere in the list.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(IconsSettingsAdapter.MyViewHolder holder, int position) {
        // no drag-sortable range specified
        return null;
    }


    public static class MyViewHolder extends AbstractDraggableItemViewHolder {

        @BindView(R.id.txtIcon)
        TextView txtIcon;
        @BindView(R.id.switchBtn)
        SwitchButton switchBtn;
        @BindView(R.id.iconOrden)
        IconicsImageView iconImg;

        @BindView(R.id.contentIcon)
        RelativeLayout content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the switch directly, without touching the item's active state in IconsHome.
         */
        public void cambiarValor(boolean isCheck){
            this.switchBtn.setChecked(isCheck);
        }
    }
}
