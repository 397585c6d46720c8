/*
 * Room database over the six entity tables, exposing CocoaDao and kept as a single shared
 * instance. getInstance builds the database on its first call and returns that same object on
 * every later call.
 */
package com.renrevia.sierrajuices.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.renrevia.sierrajuices.model.CenterBalance
import com.renrevia.sierrajuices.model.FarmerDetails
import com.renrevia.sierrajuices.model.LocationData
import com.renrevia.sierrajuices.model.LoginData
import com.renrevia.sierrajuices.model.PaymentData
import com.renrevia.sierrajuices.model.PurchaseRecords

@Database(entities = [LoginData::class,LocationData::class,PurchaseRecords::class,PaymentData::class,CenterBalance::class,FarmerDetails::class], version = 1,exportSchema = false)
abstract class CocoaDatabase :RoomDatabase(){

    abstract val cocoaDao: CocoaDao

    companion object{
        @Volatile
        private var INSTANCE : CocoaDatabase? = null

        fun getInstance(context: Context) :CocoaDatabase{
            var instance : CocoaDatabase?

            synchronized(this){
                instance = INSTANCE
                if(instance==null){
                    // The application context keeps the database from holding on to an activity.
                    // On a schema version change, fallbackToDestructiveMigration recreates the
                    // tables, so stored rows are lost.
                    instance = Room.databaseBuilder(context.applicationContext,CocoaDatabase::class.java,"db_newspaper")
                        .fallbackToDestructiveMigration().build()
                    INSTANCE = instance
                }

            }
            // Never null here, because the block above assigns it on both paths.
            return instance!!
        }
    }
}
