package drarivan;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Reads the Description sections of a dataset XML document. Each section
 * holds <code>&lt;entry key="K"&gt;value&lt;/entry&gt;</code> elements.
 */
public final class DescriptionReader {

  /**
   * Returns one map per Description child of the given Dataset element, in
   * document order.
   */
  public final KeyValueMap[] parseDescriptions(Element datasetNode) {
    List descriptionNodes = MenuFactory.getChildElements(datasetNode, "Description");
    // Every Description element gets a map, even one with no entries, so the array indexes match
    // document order.
    KeyValueMap[] descriptions = new KeyValueMap[descriptionNodes.size()];
    for (int i = 0; i < descriptions.length; i++) {
      descriptions[i] = new KeyValueMap();
      List entryNodes = MenuFactory.getChildElements((Element)descriptionNodes.get(i), "entry");
      for (Object entry : entryNodes) {
        Element entryNode = (Element)entry;
        // getTextContent joins the text of all descendants and is not trimmed.
        descriptions[i].put(entryNode.getAttribute("key"), entryNode.getTextContent());
      }
    }
    return descriptions;
  }
}
