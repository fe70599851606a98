/*
 * List event that holds one request, typed by its data parameter D.
 */
package app.event

import graphql.adapter.e0_2
import graphql.adapter.e_2

class RequestWrapperEvent<D : e0_2.a_2>(val request: e_2<D>) : ListEvent
