// Stands in for kotlinx.coroutines.flow's ReadonlyStateFlow (asStateFlow(); the flow it reads in d); hands every call on to that flow.
package U2

import kotlinx.coroutines.flow.StateFlow

class x_2(@JvmField val d: StateFlow<Any?>) : StateFlow<Any?> by d
