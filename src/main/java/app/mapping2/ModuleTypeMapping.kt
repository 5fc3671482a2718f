package app.mapping2

import app.association.AssociationModule

import talnero.libraries.common.base.data.model.ModuleType

/**
 * Every module type maps to [AssociationModule.CHANGES].
 */
fun ModuleType.defaultCategory(): AssociationModule = AssociationModule.CHANGES
