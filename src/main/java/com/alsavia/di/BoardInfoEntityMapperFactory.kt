/*
 * Koin definition that builds a BoardInfoEntityMapper from the container's AbsoluteUrlMapper.
 */
package com.alsavia.di

import com.quanelor.remotedatasource.board.mapper.BoardInfoEntityMapper
import com.quanelor.utility.AbsoluteUrlMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BoardInfoEntityMapperFactory : Function2<Scope, DefinitionParameters, BoardInfoEntityMapper> {
    /**
     * Each call builds a new mapper, and resolution fails if no AbsoluteUrlMapper is defined.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BoardInfoEntityMapper =
        BoardInfoEntityMapper(scope.get<AbsoluteUrlMapper>())
}
