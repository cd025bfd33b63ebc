package unnamed;

/**
 * Renderer stand-in for the library's SubBlendNode node with input slots: no GL runs, the frame
 * passes on unchanged.
 */
public class SubBlendNode extends FilterNode {
}
