/*
 * Unlike the library's GL filter group, frames here are Bitmaps passed by direct calls on the
 * caller's thread, and the group draws nothing itself: it only routes frames between its member
 * filters and its targets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderer stand-in: a filter made of filters. A frame from outside goes to the initial filters;
 * the terminal filter's frame goes on to the group's targets.
 */
public class FilterGroup extends Filter {
    protected final List<Filter> initialFilters = new ArrayList<>();
    protected final List<Filter> filters = new ArrayList<>();
    protected Filter terminalFilter;

    public void registerInitialFilter(Filter filter) {
        initialFilters.add(filter);
        registerFilter(filter);
    }

    public void addFilter(Filter filter) {
        registerInitialFilter(filter);
    }

    public void registerFilter(Filter filter) {
        if (!filters.contains(filter)) {
            filters.add(filter);
        }
    }

    public void addInput(Filter filter) {
        registerFilter(filter);
    }

    public void registerTerminalFilter(Filter filter) {
        terminalFilter = filter;
        registerFilter(filter);
    }

    public void setOutput(Filter filter) {
        registerTerminalFilter(filter);
    }

    @Override
    public void render(int textureId, RenderItem source, boolean isLastPass) {
        if (source == terminalFilter) {
            deliver(textureId, source.getBitmap(), isLastPass);
        } else {
            for (Filter filter : initialFilters) {
                filter.onDrawFrame(textureId, source, isLastPass);
            }
        }
    }

    @Override
    public void onRelease() {
        for (Filter filter : filters) {
            filter.release();
        }
    }
}
