/*
 * Single shared one-argument function that empties the Editable it receives; AddNotesFragment sets
 * it as the notes editor's end click action.
 */
package com.norrarex.ordering.ui;

import android.text.Editable;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ClearTextAction extends Lambda<Unit> implements Function1<Editable, Unit> {
    public static final ClearTextAction INSTANCE = new ClearTextAction();

    public final void clearEditable(@NotNull Editable it) {
        it.clear();
    }

    @Override
    public Unit invoke(Editable editable) {
        this.clearEditable(editable);
        return Unit.INSTANCE;
    }

    ClearTextAction() {
        // Arity 1, matching the single Editable parameter of invoke.
        super(1);
    }
}
