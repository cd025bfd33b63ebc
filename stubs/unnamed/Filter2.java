package unnamed;

/**
 * Renderer stand-in: a type VideoActivity names; nothing fires its listener.
 */
public class Filter2 {
    public interface FilterListener {
        void onFilterChanged(Filter2 f);
    }
}
