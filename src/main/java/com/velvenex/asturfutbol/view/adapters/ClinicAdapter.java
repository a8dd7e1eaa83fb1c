/*
 * Shows clinics mixed with ad views in a RecyclerView, grouped under sticky headers that show each
 * clinic's province. Items are plain objects: a NativeExpressAdView gets the ad row and every
 * other item is treated as a Clinic. Each time the list is replaced, cargarDatosListCambios
 * recomputes where the province changes, and getHeaderId turns a position into a group number from
 * those change points. Taps on a clinic's address or phone area go to the presenter, if one was
 * given.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.Circular;
import com.velvenex.asturfutbol.model.entities.Clinic;
import com.velvenex.asturfutbol.view.fragments.clinics.ClinicsFragmentPresenterFacade;

import java.util.ArrayList;
import java.util.List;

public class ClinicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderAdapter<ClinicAdapter.HeaderHolder> {
    /**
     * Row type for clinics; getItemViewType returns it for every item that is not an ad view.
     */
    private static final int TYPE_CIRCULAR = 0;
    /**
     * Row type chosen when the item is a NativeExpressAdView.
     */
    private static final int TYPE_ADMOD = 2;
    /**
     * Adapter-owned mix of Clinic objects and ad views; indexes here are the adapter positions
     * that the header logic reads.
     */
    private List<Object> clinicList;
    /**
     * Stored as a Context, but onCreateViewHolder casts it back to Activity; the cast holds
     * because the constructor accepts only an Activity.
     */
    private Context act;
    private ClinicsFragmentPresenterFacade presenter;
    /**
     * Holds each index i where item i+1 is a clinic whose province differs from the clinic before
     * it, skipping ads. It is rebuilt whenever clinicList changes.
     */
    private List<Integer> listCambios = new ArrayList<>();

    /**
     * clinicList must not be null here, because the ArrayList copy constructor throws on null.
     */
    public ClinicAdapter(Activity act, ClinicsFragmentPresenterFacade presenter, List<Object> clinicList) {
        this.act = act;
        this.clinicList = new ArrayList<>(clinicList);
        this.presenter = presenter;
        cargarDatosListCambios();
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until setList runs again.
     */
    public void setList(List<Object> clinicList) {
        if (clinicList != null) {
            this.clinicList.clear();
            this.clinicList.addAll(clinicList);
        } else {
            // A null argument leaves the adapter empty.
            this.clinicList = new ArrayList<>();
        }
        // Change positions are rebuilt before notifying, because getHeaderId reads listCambios
        // when the rows are redrawn.
        cargarDatosListCambios();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows getItemViewType, so a ClinicViewHolder is bound only at a
        // position whose item is not an ad view.
        if (holder instanceof ClinicViewHolder) {
            ClinicViewHolder holderClub = (ClinicViewHolder) holder;
            final Clinic clinic = (Clinic) clinicList.get(position);
            holderClub.txtNombre.setText(ConstantHelper.stripHtml(clinic.getNombre()));
            holderClub.txtPhone.setText(clinic.getTelefono());
            holderClub.txtPlace.setText(clinic.getDireccion());
            // Listeners are set again on every bind because holders are reused; each one captures
            // the clinic at the current position.
            holderClub.contentPlace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null)
                        presenter.directionsPressed(clinic.getDireccion());
                }
            });
            holderClub.contentPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is removed before the number is passed on: "Teléfono: 123" becomes
                    // " 123", and the leading space stays.
                    if (presenter != null)
                        presenter.phonePressed(clinic.getTelefono().replace("Tel\u00e9fono:", ""));
                }
            });
        } else if (holder instanceof AdModViewHolder) {
            Log.e("entra en anuncio", "position: " + position);
            AdModViewHolder holderAdmod = (AdModViewHolder) holder;
            // A new request is built and loaded into the row's own ad view on every bind of an ad
            // row, including rebinds after scrolling.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("6B4C7FE0D52A9F539D3757594532795B")
                    .build();
            holderAdmod.adViewNotice.loadAd(adRequest);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Clinic rows use the activity's inflater and ad rows use the parent's context; both
        // inflate without attaching, since RecyclerView adds the view itself.
        LayoutInflater inflater = ((Activity) act).getLayoutInflater();
        switch (viewType) {
            case TYPE_ADMOD:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_admod_view, parent, false);
                return new AdModViewHolder(v);

            case TYPE_CIRCULAR:
                v = inflater.inflate(R.layout.listitem_clinics, parent, false);
                return new ClinicViewHolder(v);

            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return clinicList.size();
    }

    /**
     * listCambios is not rebuilt here, so it keeps the old change positions until the next
     * setList.
     */
    public void clear() {
        if(clinicList!=null)
            clinicList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The ad check comes first; everything else maps to TYPE_CIRCULAR, whether or not it is a
        // Circular.
        if (clinicList.get(position) instanceof NativeExpressAdView) {
            return TYPE_ADMOD;
        }
        if (clinicList.get(position) instanceof Circular) {
            return TYPE_CIRCULAR;
        } else {
            return TYPE_CIRCULAR;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    /**
     * Because listCambios is ascending, the first entry that is at least position ends the loop,
     * and the result is the number of entries below position. With [1,3], positions 0–1 get 0,
     * positions 2–3 get 1, and 4 onward falls through to 2.
     */
    @Override
    public long getHeaderId(int position) {
        // return the header for each item.
        int i = 0;
        int previus = 0;
        for (int ele : listCambios) {
            if (previus <= position && ele >= position) {
                return i;
            }
            i++;
            previus = ele;
        }
        return i;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_header_clinic, parent, false);

        return new HeaderHolder(convertView);
    }

    /**
     * position is an item position; the header shows that item's province and is left as it was
     * when the item is an ad.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder headerHolder, int position) {
        // set the header
        if (clinicList.get(position) instanceof Clinic) {
            headerHolder.txtCabecera.setText(((Clinic) clinicList.get(position)).getProvincia());
        }
    }

    // Guarda las posiciones donde cambia la provincia entre dos clinicas consecutivas
    private void cargarDatosListCambios() {
        // Cleared first, so repeated calls do not append duplicate positions.
        listCambios.clear();
        // Each clinic is compared with the next clinic, skipping ads between them, and the change
        // is recorded just before that next clinic. Provinces A,A,B,ad,C give [1,3].
        for (int i = 0; i < clinicList.size(); ) {
            int next = i + 1;
            while (next < clinicList.size() && !(clinicList.get(next) instanceof Clinic)) {
                next++;
            }
            if (next < clinicList.size()) {
                //Solo podemos comprobar los tipos igual
                if (clinicList.get(i) instanceof Clinic && clinicList.get(next) instanceof Clinic) {
                    if (!(((Clinic) clinicList.get(i)).getProvincia()).equals(((Clinic) clinicList.get(next)).getProvincia())) {
                        // next - 1 is the last index of the old group, possibly an ad, so
                        // getHeaderId keeps an ad between two provinces with the earlier one.
                        listCambios.add(next - 1);
                    }
                }
            }
            // Jumping to next skips the ads just passed, and next is at least i + 1, so the loop
            // always ends.
            i = next;
        }
    }

    /**
     * Clinic row whose fields are filled by ClinicAdapter$ClinicViewHolder_ViewBinding.
     */
    static class ClinicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clinicaNameTextView)
        TextView txtNombre;
        @BindView(R.id.phoneClinicTextView)
        TextView txtPhone;
        @BindView(R.id.clinicaDireccionTextView)
        TextView txtPlace;
        @BindView(R.id.contentPlaceClinic)
        RelativeLayout contentPlace;
        @BindView(R.id.contentPhone)
        RelativeLayout contentPhone;


        ClinicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sticky header row that shows a province name.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textTituloHeader)
        TextView txtCabecera;

        HeaderHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Row that holds its own NativeExpressAdView; the ad object in clinicList only selects this
     * row type.
     */
    static class AdModViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adViewNotice)
        NativeExpressAdView adViewNotice;

        AdModViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
