package unnamed;

/**
 * Renderer stand-in for the library's MixNode node with input slots: no GL runs, the frame passes
 * on unchanged.
 */
public class MixNode extends FilterNode {
}
