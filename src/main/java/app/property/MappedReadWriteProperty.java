/*
 * Adapts a property delegate written for owners of type In so that owners of type Out can use it.
 * On every access, mapper turns the Out owner into the In reference that is passed to source.
 * After a successful write, the optional onSet callback receives the original owner and that
 * mapped reference. Reads never call onSet.
 */
package app.property;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;


public final class MappedReadWriteProperty<In, Out, T> implements ReadWriteProperty<Out, T> {

    public final ReadWriteProperty<In, T> source;
    public final Function2<Out, In, Unit> onSet;
    public final Function1<Out, In> mapper;

    public MappedReadWriteProperty(ReadWriteProperty<? super In, T> source, Function2<? super Out, ? super In, Unit> onSet,
            Function1<? super Out, ? extends In> mapper) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.source = (ReadWriteProperty) source;
        this.onSet = (Function2) onSet;
        this.mapper = (Function1) mapper;
    }

    @Override
    public void setValue(Out thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Mapping once per write ensures source and onSet both receive the same In value.
        In m = mapper.invoke(thisRef);
        source.setValue(m, property, value);
        Function2<Out, In, Unit> onSet = this.onSet;
        // onSet is not null-checked in the constructor, so a null callback simply skips this step.
        if (onSet != null) {
            onSet.invoke(thisRef, m);
        }
    }

    @Override
    public T getValue(Out thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Unlike setValue, a read never triggers onSet.
        return source.getValue(mapper.invoke(thisRef), property);
    }
}
