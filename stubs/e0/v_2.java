package e0;

import java.io.IOException;

import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

/**
 * Stand-in for two classes that were merged under one short name. Made with a cleaner and two
 * roots, it is jsoup's cleaning visitor: walked over root, it copies into destination each element
 * the cleaner's safelist allows (with its safe attributes), all text, and the data of safe
 * elements; the children of an element left out still go to its nearest copied ancestor. Its
 * other half is Media3's LoadErrorInfo (t the load error, q how many loads failed in a row), which
 * this stand-in's data sources never make, so for a visitor they stay unset.
 */
public final class v_2 implements NodeVisitor {
    public IOException t;
    public int q;
    public int discarded;
    private final h3.b_2 cleaner;
    private final Element root;
    private Element destination;

    public v_2(h3.b_2 cleaner, Element root, Element destination) {
        this.cleaner = cleaner;
        this.root = root;
        this.destination = destination;
    }

    @Override
    public void head(Node source, int depth) {
        if (source instanceof Element) {
            Element element = (Element) source;
            if (cleaner.safelist.isSafeTag(element.normalName())) {
                Element copy = cleaner.createSafeElement(element);
                destination.appendChild(copy);
                destination = copy;
            } else if (source != root) {
                discarded++;
            }
        } else if (source instanceof TextNode) {
            destination.appendChild(new TextNode(((TextNode) source).getWholeText()));
        } else if (source instanceof DataNode && source.parent() instanceof Element
                && cleaner.safelist.isSafeTag(((Element) source.parent()).normalName())) {
            destination.appendChild(new DataNode(((DataNode) source).getWholeData()));
        } else if (source != root) {
            discarded++;
        }
    }

    @Override
    public void tail(Node source, int depth) {
        if (source instanceof Element && cleaner.safelist.isSafeTag(((Element) source).normalName())) {
            destination = destination.parent();
        }
    }
}
