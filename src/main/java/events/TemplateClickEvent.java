package events;

import app.templates.FormTemplateItemViewModel;

/**
 * Posted on the EventBus when a template row is tapped; carries the tapped template.
 */
public class TemplateClickEvent {
    private final FormTemplateItemViewModel template;

    public TemplateClickEvent(FormTemplateItemViewModel template) {
        this.template = template;
    }

    public FormTemplateItemViewModel getTemplate() {
        return template;
    }
}
