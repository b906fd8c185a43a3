package app.savedstate;

import g.p.j0;

import j.n.c.l_2;
import j.r.i_2;

public final class SavedStateProperty implements j.o.a<Object, Object> {

    public final String key;
    public final j0 store;

    public SavedStateProperty(String key, j0 store) {
        this.key = key;
        this.store = store;
    }

    @Override
    public void a(Object thisRef, i_2<?> property, Object value) {
        l_2.e(thisRef, "thisRef");
        l_2.e(property, "property");
        j0 store = this.store;
        String str = key;
        // A null key falls back to property.a(). Reads use the same fallback, so both sides match.
        if (str == null) {
            str = property.a();
        }
        store.b(str, value);
    }

    @Override
    public Object b(Object thisRef, i_2<?> property) {
        l_2.e(thisRef, "thisRef");
        l_2.e(property, "property");
        j0 store = this.store;
        String str = key;
        if (str == null) {
            str = property.a();
        }
        // Reads go straight to store.b, while writes go through store.b(...). Both must agree on
        // the key.
        return store.b.get(str);
    }
}
