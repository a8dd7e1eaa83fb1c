/*
 * Attaches the row views of a ClassificationAdapter.ClassificationViewHolder to its fields, then
 * releases them. The constructor looks up each id inside the row's root view, checks the view's
 * type and stores it in the matching holder field. unbind clears those fields and the stored
 * holder. A binding is created once per holder, and unbind may be called at most once.
 */
package com.velvenex.asturfutbol.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;

public class ClassificationAdapter$ClassificationViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private ClassificationAdapter.ClassificationViewHolder target;

    /**
     * Every lookup here is required: ButterKnife's Utils throws if an id is missing from source or
     * the view is not of the given class, and the quoted field name appears in the error. The row
     * layout must therefore contain all of these ids with these view types.
     */
    public ClassificationAdapter$ClassificationViewHolder_ViewBinding(ClassificationAdapter.ClassificationViewHolder target, View source) {
        this.target = target;

        target.rowContainer = Utils.findRequiredViewAsType(source, R.id.rowContainer, "field 'rowContainer'", RelativeLayout.class);
        target.posicionTextView = Utils.findRequiredViewAsType(source, R.id.posicionTextView, "field 'posicionTextView'", TextView.class);
        target.medalImageView = Utils.findRequiredViewAsType(source, R.id.medalImageView, "field 'medalImageView'", ImageView.class);
        target.puntosTextView = Utils.findRequiredViewAsType(source, R.id.puntosTextView, "field 'puntosTextView'", TextView.class);
        target.jugadosTextView = Utils.findRequiredViewAsType(source, R.id.jugadosTextView, "field 'jugadosTextView'", TextView.class);
        target.ganadosTextView = Utils.findRequiredViewAsType(source, R.id.ganadosTextView, "field 'ganadosTextView'", TextView.class);
        target.empatadosTextView = Utils.findRequiredViewAsType(source, R.id.empatadosTextView, "field 'empatadosTextView'", TextView.class);
        target.perdidosTextView = Utils.findRequiredViewAsType(source, R.id.perdidosTextView, "field 'perdidosTextView'", TextView.class);
        target.nombreEquipoTextView = Utils.findRequiredViewAsType(source, R.id.nombreEquipoTextView, "field 'nombreEquipoTextView'", TextView.class);
        target.aFavorTextView = Utils.findRequiredViewAsType(source, R.id.aFavorTextView, "field 'aFavorTextView'", TextView.class);
        target.enContraTextView = Utils.findRequiredViewAsType(source, R.id.enContraTextView, "field 'enContraTextView'", TextView.class);
        // Here and in the later lookups for txtPartidos and textNumEvolucion, the layout id
        // differs from the field name, so a rename on either side must be matched on the other.
        target.imgEscudo = Utils.findRequiredViewAsType(source, R.id.imgEscudoClasificacion, "field 'imgEscudo'", ImageView.class);
        target.contentFloting = Utils.findRequiredViewAsType(source, R.id.contentFlotingCla, "field 'contentFloting'", LinearLayout.class);
        target.txtRacha1 = Utils.findRequiredViewAsType(source, R.id.racha1, "field 'txtRacha1'", TextView.class);
        target.txtRacha2 = Utils.findRequiredViewAsType(source, R.id.racha2, "field 'txtRacha2'", TextView.class);
        target.txtRacha3 = Utils.findRequiredViewAsType(source, R.id.racha3, "field 'txtRacha3'", TextView.class);
        target.txtRacha4 = Utils.findRequiredViewAsType(source, R.id.racha4, "field 'txtRacha4'", TextView.class);
        target.txtRacha5 = Utils.findRequiredViewAsType(source, R.id.racha5, "field 'txtRacha5'", TextView.class);
        target.txtUltimosEncuentros = Utils.findRequiredViewAsType(source, R.id.txtPartidos, "field 'txtUltimosEncuentros'", TextView.class);
        target.iconEvolucion = Utils.findRequiredViewAsType(source, R.id.iconEvolucion, "field 'iconEvolucion'", IconTextView.class);
        target.txtEvolucion = Utils.findRequiredViewAsType(source, R.id.textNumEvolucion, "field 'txtEvolucion'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassificationAdapter.ClassificationViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields, so any later unbind fails fast
        // instead of clearing again.
        this.target = null;

        // Setting each field to null drops the holder's references to the views, so the views are
        // not held through the holder after unbinding.
        target.rowContainer = null;
        target.posicionTextView = null;
        target.medalImageView = null;
        target.puntosTextView = null;
        target.jugadosTextView = null;
        target.ganadosTextView = null;
        target.empatadosTextView = null;
        target.perdidosTextView = null;
        target.nombreEquipoTextView = null;
        target.aFavorTextView = null;
        target.enContraTextView = null;
        target.imgEscudo = null;
        target.contentFloting = null;
        target.txtRacha1 = null;
        target.txtRacha2 = null;
        target.txtRacha3 = null;
        target.txtRacha4 = null;
        target.txtRacha5 = null;
        target.txtUltimosEncuentros = null;
        target.iconEvolucion = null;
        target.txtEvolucion = null;
    }
}
