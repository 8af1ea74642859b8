/*
 * A two-column table row that wraps one inflated AtomTableRow and forwards labels and style
 * choices to it. setupAttributes reads the left and right texts and two style codes. It sets the
 * labels first, then applies one left and one right style before recycling the TypedArray. The
 * public label setters come in pairs: the int versions resolve a string resource and call the
 * String versions, which pass the text on to the inner row. Every child lookup goes through
 * findCachedView.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;

import java.util.HashMap;

public final class ListTable2ColumnRow extends ConstraintLayout {

    static {
        new Companion();
    }

    /**
     * Cache from boxed view id to the child found for it, created on the first lookup.
     */
    private HashMap viewCache;

    // Looks up a child view by id, caching the result for later calls.
    public View findCachedView(int id) {

        if (this.viewCache == null) {

            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {

            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


    private final void setupAttributes(AttributeSet attrs) {

        TypedArray aTypedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ListTable2ColumnRow, 0, 0);
        String leftText = aTypedArray.getString(R.styleable.ListTable2ColumnRow_left_text);
        String rightText = aTypedArray.getString(R.styleable.ListTable2ColumnRow_right_text);
        // Both style codes default to 0, so an unset attribute still applies the default style to
        // each side.
        int left_style = aTypedArray.getInt(R.styleable.ListTable2ColumnRow_option_left_style, 0);
        int right_style = aTypedArray.getInt(R.styleable.ListTable2ColumnRow_option_right_style, 0);

        this.setLeftLabel(leftText);
        this.setRightLabel(rightText);

        // Apply left style

        switch (left_style) {
            // Case 0 falls through into a bare break. So 0 applies the left default style, 1 the
            // alternate style, and other codes leave the left side as the inner row has it.
            case 0:
                this.applyLeftStyleDefault();
            default:
                break;

            case 1:
                this.applyLeftStyleAlt();
        }

        //Apply right style.

        switch (right_style) {
            // Right side codes are 0 default, 1 alternate, 2 third and 3 fourth. For example, 2
            // calls setRightThirdStyle, while 4 or more matches only the default branch and
            // changes nothing.
            case 0:
                this.applyRightStyleDefault();
            default:
                break;

            case 1:
                this.applyRightStyleAlt();
                break;

            case 2:
                this.applyRightStyleThird();
                break;

            case 3:
                this.applyRightStyleFourth();
        }

        aTypedArray.recycle();

    }

    private final void applyRightStyleFourth() {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setRightFourthStyle();
    }

    private final void applyRightStyleThird() {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setRightThirdStyle();
    }

    private final void applyRightStyleAlt() {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setRightAltStyle();

    }

    private final void applyLeftStyleAlt() {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setLeftAltStyle();
    }

    private final void applyLeftStyleDefault() {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setLeftDefaultStyle();
    }

    private final void applyRightStyleDefault() {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setRightDefaultStyle();
    }

    /**
     * Resolves the string resource through the context, which throws Resources.NotFoundException
     * for an unknown id, then delegates to the String overload.
     */
    public final void setLeftLabel(int label) {

        Context context = this.getContext();
        String labelText = context.getString(label);
        this.setLeftLabel(labelText);

    }

    /**
     * Same as the left variant, for the right column.
     */
    public final void setRightLabel(int label) {

        Context context = this.getContext();
        String labelText = context.getString(label);
        this.setRightLabel(labelText);

    }


    /**
     * Passes the label straight to the inner row; setupAttributes may pass null here when the
     * attribute is absent.
     */
    public final void setLeftLabel(String label) {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setLabelLeft(label);
    }

    public final void setRightLabel(String label) {
        AtomTableRow comp_list_table_2_column_row_atom_table_row = (AtomTableRow) this.findCachedView(R.id.comp_list_table_2_column_row_atom_table_row);
        comp_list_table_2_column_row_atom_table_row.setLabelRight(label);
    }

    /**
     * Inflation comes first so the inner row exists when setupAttributes looks it up.
     */
    public ListTable2ColumnRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.comp_list_table_2_column_row, this);
        this.setupAttributes(attrs);
    }


    public static final class Companion {
        private Companion() {
        }

    }
}
