// Stand-in for org.koin.core.parameter.ParametersHolder, the Koin 3 name of the definition
// parameters: the served Koin (2.2.3, the version that fits every other Koin call) calls the same
// class DefinitionParameters.
package org.koin.core.parameter

/**
 * Unlike Koin 3, where ParametersHolder is a class of its own, in this stub it is only another
 * name for DefinitionParameters, so the two names are one type.
 */
typealias ParametersHolder = DefinitionParameters
