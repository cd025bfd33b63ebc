package unnamed;

/**
 * Renderer stand-in for the library's AddNode node with input slots: no GL runs, the frame passes
 * on unchanged.
 */
public class AddNode extends FilterNode {
}
