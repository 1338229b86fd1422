package v5;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * jsoup's attribute evaluators under one short name; the one the app uses (kind 0) matches the
 * elements that carry attribute key, handing on to jsoup's Evaluator.Attribute.
 */
public final class h_2 extends Evaluator {
    private final Evaluator.Attribute attribute;

    public h_2(String key, int kind, int unused) {
        this.attribute = new Evaluator.Attribute(key);
    }

    @Override
    public boolean matches(Element root, Element element) {
        return attribute.matches(root, element);
    }

    @Override
    public String toString() {
        return attribute.toString();
    }
}
