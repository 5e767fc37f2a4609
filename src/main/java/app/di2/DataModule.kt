package app.di2

import app.data.GsonRepository
import app.network.ContextHolder
import app.network.ServiceHolder
import app.network.UserRepository

object DataModule : (mg.a_2) -> Unit {
    // Registers the data-layer classes as single definitions
    override fun invoke(module: mg.a_2) {

        // Four definitions are registered in this order, with the same steps as ChatAppModule.
        // Each instance factory is also added to module.b only when module.a is true.
        val provider = ContextRepositoryFactory
        val factory = ig.a_2(pg.b_2.c, UserRepository::class, provider)
        val key = a0.b_2.s(factory.b, null, pg.b_2.c)
        val instanceFactory = kg.b_2(factory)
        module.a(key, instanceFactory, false)
        if (module.a) {
            module.b.add(instanceFactory)
        }

        val holderProvider = ContextHelperFactory
        val holderFactory = ig.a_2(pg.b_2.c, ContextHolder::class, holderProvider)
        val holderKey = a0.b_2.s(holderFactory.b, null, pg.b_2.c)
        val holderInstanceFactory = kg.b_2(holderFactory)
        module.a(holderKey, holderInstanceFactory, false)
        if (module.a) {
            module.b.add(holderInstanceFactory)
        }

        val serviceProvider = ContextStoreFactory
        val serviceFactory = ig.a_2(pg.b_2.c, ServiceHolder::class, serviceProvider)
        val serviceKey = a0.b_2.s(serviceFactory.b, null, pg.b_2.c)
        val serviceInstanceFactory = kg.b_2(serviceFactory)
        module.a(serviceKey, serviceInstanceFactory, false)
        if (module.a) {
            module.b.add(serviceInstanceFactory)
        }

        // GsonRepository needs a UserRepository from scope when it is built. That definition is
        // registered first above.
        val gsonProvider = GsonRepositoryFactory
        val gsonFactory = ig.a_2(pg.b_2.c, GsonRepository::class, gsonProvider)
        val gsonKey = a0.b_2.s(gsonFactory.b, null, pg.b_2.c)
        val gsonInstanceFactory = kg.b_2(gsonFactory)
        module.a(gsonKey, gsonInstanceFactory, false)
        if (module.a) {
            module.b.add(gsonInstanceFactory)
        }
    }
}
