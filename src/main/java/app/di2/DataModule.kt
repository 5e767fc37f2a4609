package app.di2

import app.data.GsonRepository
import app.network.ContextHolder
import app.network.ServiceHolder
import app.network.UserRepository
import db.AppDatabase
import org.koin.core.module.Module

object DataModule : (Module) -> Unit {
    // Registers the data-layer classes as single definitions
    override fun invoke(module: Module) {

        // Four definitions are registered in this order, each as a single.
        val provider = ContextRepositoryFactory
        module.single(definition = provider)

        val holderProvider = ContextHelperFactory
        module.single(definition = holderProvider)

        val serviceProvider = ContextStoreFactory
        module.single(definition = serviceProvider)

        // GsonRepository needs a UserRepository from scope when it is built. That definition is
        // registered first above.
        val gsonProvider = GsonRepositoryFactory
        module.single(definition = gsonProvider)

        // MainActivity injects the phone-info uploader.
        module.single { AppDatabase(get()) }
    }
}
