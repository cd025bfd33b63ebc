package unnamed;

import android.content.Context;

/**
 * Scale output is duplicated into the outline source, which also takes the scaled image.
 */
public class EmbossFilter extends FilterGroup {
    FilterChain filterGroup = new FilterChain();

    public EmbossFilter(Context context, int resourceId, int secondResourceId) {
        ScaleFilter scale = new ScaleFilter(1, 6.0f);
        OutlineSourceFilter outlineSource = new OutlineSourceFilter(context, resourceId, secondResourceId);
        DuplicateFilter duplicate = new DuplicateFilter(2);
        filterGroup.addInput(scale);
        scale.connect(duplicate);
        duplicate.connect(outlineSource);
        outlineSource.connect(this);
        addFilter(filterGroup);
        // Both the duplicate and the scale stages are registered as inputs.
        addInput(duplicate);
        addInput(scale);
        setOutput(outlineSource);
    }

    @Override
    public float getValue(String identifier) {
        return filterGroup.getValue(identifier);
    }

    @Override
    public void setValue(String identifier, float value) {
        filterGroup.setValue(identifier, value);
    }
}
