/*
 * Wraps an xUtils DbUtils database handle in one shared instance and offers typed find-all, save
 * and delete calls on it. Each method catches DbException and prints its stack trace, so callers
 * see failure only through the return value: null from getAllData, false from saveData, nothing
 * from the deletes.
 */
package tao.jd.hdcp.main.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class DbManager<T> {
    private DbUtils dbUtils;
    private static DbManager instace;
    private DbManager(Context context) {
        dbUtils = DbUtils.create(context);
    }

    /**
     * The first call's context creates the shared instance; later calls return that instance and
     * ignore their context argument.
     */
    public static DbManager getIntance(Context context) {
        if (instace == null)
            instace = new DbManager(context);
        return instace;
    }

    /**
     * The list stays null if findAll throws.
     */
    public List<T> getAllData(Class<T> clazz){
        List<T> list = null;
        try {
            list = dbUtils.findAll(clazz);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }

    public boolean saveData(T p){
        try {
            dbUtils.save(p);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deletAllData( Class<T> clazz){
        try {
            dbUtils.deleteAll(clazz);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Deletes only the rows of clazz whose titile column equals title.
     */
    public void deletSelectHistory( Class<T> clazz,String title){
        try {
            dbUtils.delete(clazz, WhereBuilder.b().expr("titile", "=", title));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
