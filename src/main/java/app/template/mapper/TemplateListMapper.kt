/*
 * Splits form templates into a recently used list and an other list for an
 * AccessibleFormTemplatesConverter. map loads workspaces once, keyed by id, converts each
 * template, and routes it by whether its id appears in recentlyUsedTemplateIds. Input order is
 * kept within each list, and a null id list puts every template in the other list.
 */
package app.template.mapper

import app.templates.AccessibleFormTemplatesConverter
import app.templates.FormTemplateItemViewModel
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.common.business.data.model.formtemplate.FormTemplate
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.data.model.account.Workspace
import kotlinx.coroutines.CoroutineDispatcher

class TemplateListMapper(
    dispatcher: CoroutineDispatcher,
    private val userInteractor: UserInteractor
) : DispatchedMapper<TemplateListMapper.Input, AccessibleFormTemplatesConverter>(
    dispatcher
) {
    data class Input(
        val templates: List<FormTemplate>,
        val recentlyUsedTemplateIds: List<String>?
    )

    /**
     *	Map Template to presentation view model
     */
    override suspend fun map(
        input: Input
    ): AccessibleFormTemplatesConverter {
        /**
         * Fetched once per call rather than per template; associateBy keeps the last workspace for
         * any repeated id.
         */
        val workspaceMap = userInteractor.getWorkspaces().associateBy { it.id }
        val recentItems = mutableListOf<FormTemplateItemViewModel>()
        val items = mutableListOf<FormTemplateItemViewModel>()

        input.templates.forEach { template ->
            val item = toTemplateItem(template, workspaceMap)
            // item.id is the string form of template.id built in toTemplateItem, so matching is by
            // that string.
            if (input.recentlyUsedTemplateIds?.contains(item.id) == true) {
                recentItems.add(item)
            } else {
                items.add(item)
            }
        }

        return AccessibleFormTemplatesConverter(
            recentItems,
            items
        )
    }

    private fun toTemplateItem(
        template: FormTemplate,
        workspaceMap: Map<String, Workspace?>
    ): FormTemplateItemViewModel {
        return FormTemplateItemViewModel(
            "${template.id}",
            template.name,
            "${template.workspaceId}",
            template.workspaceId?.toLong()?.let { "${it}" }?.let {
                workspaceMap[it]?.name
            },
        )
    }
}
