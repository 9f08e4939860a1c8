/*
 * Forwards each click on a view to an Rx emitter, passing the view itself.
 */
package com.daldarix.app.util.rx;

import android.view.View;

import io.reactivex.ObservableEmitter;

class EmitterClickListener implements View.OnClickListener {
    final ObservableEmitter<Object> emitter;

    EmitterClickListener(ObservableEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onClick(View v) {
        // Once the subscriber has disposed, clicks are dropped, but the listener stays set on the
        // view.
        if (!emitter.isDisposed()) {
            emitter.onNext(v);
        }
    }
}
