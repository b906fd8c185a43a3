package app.data;

import android.database.Cursor;

import com.alretia.appchecker.model.ApiGroup;

import g.t.m_2;
import g.v.x;

import java.util.ArrayList;
import java.util.List;

public class ApiGroupMajorDataSource extends g.v.d0.a<ApiGroup> {
    /**
     * The factory argument is accepted but not kept.
     */
    public ApiGroupMajorDataSource(g.s.o.b<Integer, ApiGroup> factory, g.v.o db, x query, boolean inTransaction, boolean registerObserver, String... tables) {
        super(db, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<ApiGroup> c(Cursor cursor) {
        // Column indices are looked up by name once, before the row loop, so the select's column
        // order does not matter.
        int targetApiMajorIndex = m_2.j(cursor, "targetApiMajor");
        int countIndex = m_2.j(cursor, "count");
        int percentageIndex = m_2.j(cursor, "percentage");
        // Sized to the row count so the list does not grow while filling.
        ArrayList<ApiGroup> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            arrayList.add(new ApiGroup(cursor.getInt(targetApiMajorIndex), cursor.getInt(countIndex), cursor.getFloat(percentageIndex)));
        }
        return arrayList;
    }
}
