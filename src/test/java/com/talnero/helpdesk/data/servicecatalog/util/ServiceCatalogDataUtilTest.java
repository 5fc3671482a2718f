/*
 * Checks the multipart body that ServiceCatalogDataUtil.formEntityForRequestItem builds for a
 * catalog request. It does this by reading the parts back as name=value strings, in the order they
 * were written. The first request shows fields keyed under the item's display id, cc emails split
 * into repeated parts, and multi-valued fields repeated with []. The second shows quantity and
 * requested_for sent when present. An absent requested_for still yields an empty part.
 */
package com.talnero.helpdesk.data.servicecatalog.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import talnero.libraries.common.business.data.model.form.FormFieldDomainModel;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogItemDomainModel;
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel;

/** The form body that places a service catalog request. */
public class ServiceCatalogDataUtilTest {

    /**
     * Writes the entity, passing null for the first and third arguments, then pulls out each part.
     * The pattern captures the quoted name, skips the blank line that closes the part headers, and
     * lazily reads up to the next CRLF followed by boundary dashes. DOTALL lets a value span
     * lines. For example, a part named format whose content is json becomes format=json.
     */
    private static List<String> parts(ServiceCatalogRequestItemDomainModel request) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ServiceCatalogDataUtil.formEntityForRequestItem(null, request, null).writeTo(out);
        Matcher part = Pattern.compile("name=\"([^\"]*)\"\\r\\n\\r\\n(.*?)\\r\\n--", Pattern.DOTALL)
                .matcher(out.toString("UTF-8"));
        List<String> parts = new ArrayList<>();
        while (part.find()) {
            parts.add(part.group(1) + "=" + part.group(2));
        }
        return parts;
    }

    @Test
    public void itemFieldsAreKeyedByDisplayIdAndCcEmailsSplitIntoOnePartEach() throws Exception {
        // The spaces around the comma are dropped in the expected parts, and the null value of
        // note is still sent as an empty part.
        ServiceCatalogItemDomainModel laptop = new ServiceCatalogItemDomainModel("11", "SR-1", null, Arrays.asList(
                new FormFieldDomainModel("cc_emails", "a@x.io , b@x.io", false),
                new FormFieldDomainModel("ram", true, Arrays.asList("8", "16")),
                new FormFieldDomainModel("note", null, false)));
        assertEquals(Arrays.asList(
                "format=json",
                "[email]=me@x.io",
                "[requested_for]=",
                "[requested_item_values][SR-1][item_id]=11",
                "[requested_item_values][SR-1][selected]=true",
                "[cc_emails][]=a@x.io",
                "[cc_emails][]=b@x.io",
                "[requested_item_values][SR-1][requested_item_value_attributes][ram][]=8",
                "[requested_item_values][SR-1][requested_item_value_attributes][ram][]=16",
                "[requested_item_values][SR-1][requested_item_value_attributes][note]="),
                parts(new ServiceCatalogRequestItemDomainModel("SR-1", "me@x.io", null, Collections.singletonList(laptop))));
    }

    @Test
    public void quantityAndRequestedForAreSentWhenGiven() throws Exception {
        // With a null field list, only the item id, quantity and selected parts follow the
        // request-level ones.
        ServiceCatalogItemDomainModel mouse = new ServiceCatalogItemDomainModel("12", "SR-2", "3", null);
        assertEquals(Arrays.asList(
                "format=json",
                "[email]=me@x.io",
                "[requested_for]=boss@x.io",
                "[requested_item_values][SR-2][item_id]=12",
                "[requested_item_values][SR-2][quantity]=3",
                "[requested_item_values][SR-2][selected]=true"),
                parts(new ServiceCatalogRequestItemDomainModel("SR-2", "me@x.io", "boss@x.io", Collections.singletonList(mouse))));
    }
}
