/*
 * Holds a mutable map from Long keys to string lists, empty by default.
 */
package com.talnero.helpdesk.domain.change.model

class StateProperties {
    var fieldLockConfig: Map<Long, List<String>> = HashMap()
}
