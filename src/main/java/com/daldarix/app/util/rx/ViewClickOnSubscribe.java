package com.daldarix.app.util.rx;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the view for every click. It replaces any click listener the view had.
 */
class ViewClickOnSubscribe implements ObservableOnSubscribe<Object> {
    final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        view.setOnClickListener(new EmitterClickListener(emitter));
    }
}
