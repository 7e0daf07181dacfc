/* Stand-in for VerticalTabLayout's TabAdapter: how many tabs a VerticalTabLayout has and the title of each. */
package q.rorbin.verticaltablayout.adapter;

public interface TabAdapter {
    int getCount();

    String getTitle(int position);
}
