/*
 * Fragment-scoped Dagger component layered on ActivityComponent, declaring no injection methods.
 */
package com.solvator.followme.di.component

import com.solvator.basiclib.di.scope.FragmentScope
import dagger.Component

@FragmentScope
@Component(dependencies = [ActivityComponent::class])
interface FragmentComponent {
}
