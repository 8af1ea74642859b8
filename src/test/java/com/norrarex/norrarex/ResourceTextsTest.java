package com.norrarex.norrarex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * No string or plural text in res/values is just its own name reworded ("Cancel text" for cancel_text), and no
 * literal text in a layout or menu is just its view's id reworded ("Btn apply" for btn_apply) or the text of another
 * of its views (an update dialog's "OK" on both update and later).
 */
public class ResourceTextsTest {
    /** Analytics names only go to the trackers; these few names are their own plain text. */
    private static final Set<String> PLAIN = Set.of("got_it", "send_email", "pick_up_to", "help_signing_up",
            "awaiting_response", "ordering_unavailable");
    /** Views whose code sets their text (or hides them) before they show. */
    private static final Set<String> SET_BY_CODE = Set.of("activity_competition_button", "detail_screen_call_to_action_button",
            "empty_state_action_button", "empty_state_link_button_bottom", "empty_state_secondary_link_button_bottom",
            "list_large_card_button");

    @Test
    public void noTextIsItsOwnName() throws Exception {
        List<String> named = new ArrayList<>();
        for (File file : new File("src/main/res/values").listFiles()) {
            NodeList texts = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("*");
            for (int i = 0; i < texts.getLength(); i++) {
                Element text = (Element) texts.item(i);
                String name = text.getTagName().equals("item") ? ((Element) text.getParentNode()).getAttribute("name") : text.getAttribute("name");
                String words = text.getTextContent().replaceAll("%(\\d+\\$)?[sd]", "").trim().replace(' ', '_');
                if ((text.getTagName().equals("string") || text.getTagName().equals("item")) && name.contains("_") && words.equalsIgnoreCase(name)
                        && !name.matches("an(alytics|ayltics)_.*") && !PLAIN.contains(name)) {
                    named.add(name);
                }
            }
        }
        assertEquals(List.of(), named);
    }

    @Test
    public void noLayoutTextIsItsViewIdOrAnotherViewsText() throws Exception {
        List<String> named = new ArrayList<>();
        List<File> files = new ArrayList<>(List.of(new File("src/main/res/layout").listFiles()));
        files.addAll(List.of(new File("src/main/res/menu").listFiles()));
        for (File file : files) {
            NodeList views = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("*");
            Set<String> shown = new HashSet<>();
            for (int i = 0; i < views.getLength(); i++) {
                Element view = (Element) views.item(i);
                String id = view.getAttribute("android:id").replaceFirst("^@\\+?id/", "");
                String text = view.getAttribute("android:text") + view.getAttribute("android:title");
                if (!id.isEmpty() && !SET_BY_CODE.contains(id) && text.replace(' ', '_').equalsIgnoreCase(id)) {
                    named.add(file.getName() + " " + id);
                }
                if (!text.isEmpty() && !text.startsWith("@") && !shown.add(text)) {
                    named.add(file.getName() + " " + id + " repeats " + text);
                }
            }
        }
        assertEquals(List.of(), named);
    }
}
