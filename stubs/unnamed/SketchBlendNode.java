package unnamed;

/**
 * Renderer stand-in for the library's SketchBlendNode node with input slots: no GL runs, the frame
 * passes on unchanged.
 */
public class SketchBlendNode extends FilterNode {
}
