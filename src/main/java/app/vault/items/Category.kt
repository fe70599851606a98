/*
 * Wraps a nullable category name in its own type.
 */
package app.vault.items

data class Category(val name: String?)
