package app.property;

import j.j_2;
import j.n.b.l_2;
import j.n.b.p;
import j.r.i_2;

/**
 * Forwards reads and writes to source, using mapper's result for the Out receiver in place of the
 * receiver itself.
 */
public final class MappedReadWriteProperty<In, Out, T> implements j.o.a<Out, T> {

    public final j.o.a<In, T> source;
    public final p<Out, In, j_2> onSet;
    public final l_2<Out, In> mapper;

    public MappedReadWriteProperty(j.o.a<? super In, T> source, p<? super Out, ? super In, j_2> onSet,
            l_2<? super Out, ? extends In> mapper) {
        j.n.c.l_2.e(source, "source");
        j.n.c.l_2.e(mapper, "mapper");
        this.source = (j.o.a) source;
        this.onSet = (p) onSet;
        this.mapper = (l_2) mapper;
    }

    @Override
    public void a(Out thisRef, i_2<?> property, T value) {
        j.n.c.l_2.e(property, "property");
        // mapper runs once per write, and the same mapped value goes to both source and onSet.
        In m = mapper.m(thisRef);
        source.a(m, property, value);
        // onSet is optional. When present, it runs only after source has been written.
        p<Out, In, j_2> onSet = this.onSet;
        if (onSet != null) {
            onSet.j(thisRef, m);
        }
    }

    @Override
    public T b(Out thisRef, i_2<?> property) {
        j.n.c.l_2.e(property, "property");
        // Unlike a, a read never triggers onSet.
        return source.b(mapper.m(thisRef), property);
    }
}
