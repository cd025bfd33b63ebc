package unnamed;

/**
 * Told by FilterMenu which effect the user picked.
 */
public interface FilterSourceListener {
    /**
     * Nothing is returned, so the listener alone applies the choice.
     */
    void onFilterSelected(FilterItem item);
}
