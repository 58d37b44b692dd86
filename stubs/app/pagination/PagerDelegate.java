// Stand-in for ViewPager2's accessibility provider, renamed (outside code).
package app.pagination;

public class PagerDelegate {
    public Object pager;
}
