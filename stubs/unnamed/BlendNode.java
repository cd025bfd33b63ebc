package unnamed;

/**
 * Renderer stand-in for the library's BlendNode node with input slots: no GL runs, the frame
 * passes on unchanged.
 */
public class BlendNode extends FilterNode {
}
