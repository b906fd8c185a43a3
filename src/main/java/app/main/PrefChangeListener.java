/*
 * Bridges SharedPreferences change callbacks into a coroutine producer. When the watched key
 * changes, it reads the new value with the supplied reader and default and sends it into the
 * scope's channel. Changes to any other key are ignored.
 */
package app.main;

import android.content.SharedPreferences;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final ProducerScope<Object> flow;
    public final Function3<SharedPreferences, String, Object, ?> reader;
    public final Object defaultValue;

    public PrefChangeListener(String key, ProducerScope<Object> flow, Function3<SharedPreferences, String, Object, ?> reader, Object defaultValue) {
        this.key = key;
        this.flow = flow;
        this.reader = reader;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        String key = this.key;
        ProducerScope<Object> flow = this.flow;
        Function3<SharedPreferences, String, Object, ?> reader = this.reader;
        Object defaultValue = this.defaultValue;
        // areEqual also treats two nulls as equal.
        if (Intrinsics.areEqual(key, changedKey)) {
            // trySendBlocking blocks the callback thread until the channel takes the value. A
            // closed channel shows up in the returned result rather than as an exception.
            ChannelsKt.trySendBlocking(flow, reader.invoke(sharedPreferences, changedKey, defaultValue));
        }
    }
}
