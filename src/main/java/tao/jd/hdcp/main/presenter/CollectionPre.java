/*
 * Presenter that passes its context and UI callback up to BasePre1 and adds one helper, which
 * sorts a list of CollectionInfo.lists entries in place by the numeric value of getI().
 */
package tao.jd.hdcp.main.presenter;

import android.content.Context;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tao.jd.hdcp.main.bean.CollectionInfo;
import tao.jd.hdcp.main.minterface.UpdateUI;

/**
 * 我的收藏
 */

public class CollectionPre extends BasePre1{

    public CollectionPre(Context context, UpdateUI updateUI) {
        super(context, updateUI);
    }

    /**
     * Sorts the given list in place in ascending order. It is a raw List, so any element that is
     * not a CollectionInfo.lists raises ClassCastException when compared.
     */
    public void sortIntMethod(List list) {
        Collections.sort(list, new Comparator() {

            public int compare(Object o, Object o2) {
                CollectionInfo.lists s1 = (CollectionInfo.lists) o;
                CollectionInfo.lists s2 = (CollectionInfo.lists) o2;
                // Compares the values as parsed integers, not as text. For example "10", "2", "7"
                // sort to "2", "7", "10". A value that is not numeric throws NumberFormatException
                // out of the sort.
                return Integer.parseInt(s1.getI()) > Integer.parseInt(s2.getI()) ? 1 : (Integer.parseInt(s1.getI()) == Integer.parseInt(s2.getI()) ? 0 : -1);
            }
        });
    }
}
