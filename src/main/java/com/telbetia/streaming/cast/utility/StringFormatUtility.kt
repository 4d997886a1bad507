/*
 * Stateless companion helpers that turn timestamps, durations, byte counts and errors into display
 * strings. Dates use fixed English-locale patterns. Durations are split with integer division, and
 * sizes are divided by 1024 steps that truncate. Errors try to read a Retrofit error body as
 * LYPError and fall back to fixed messages.
 */
package com.telbetia.streaming.cast.utility

import android.annotation.SuppressLint
import com.telbetia.streaming.cast.data.network.model.lyp.LYPError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.HttpException

class StringFormatUtility {

    companion object{
        fun getFormattedCurrentTime(): String {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val date = Date(System.currentTimeMillis())
            return formatter.format(date)
        }

        /**
         * Reads a full date-time string and keeps only the year-month-day part.
         */
        fun formattedPlanExpiredTime(date: String): String {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val formattedPackExpiredTime: String = outputFormat.format(inputFormat.parse(date)?:"")
            return formattedPackExpiredTime
        }

        fun formattedScreenTime(value: Long): String{
            // Milliseconds to minutes with two decimals, for example 90000 gives "1.50".
            return String.format(Locale.ENGLISH, "%.2f", value / 60000.0)
        }

        @SuppressLint("DefaultLocale")
        fun milliSecToHourMinSec(milli: Long): String {
            // For example, 3725000 ms is 3725 s, giving h=1, m=2, s=5 and "01:02:05".
            val seconds: Long = milli / 1000
            val h: Long = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
        }

        @SuppressLint("DefaultLocale")
        fun milliSecToMinSec(milli: Long): String {
            // Seconds are taken modulo 3600, so hours are dropped: 3725000 ms becomes 125 s, which
            // is "02:05".
            val seconds: Long = milli / 1000 % 3600
            val m = seconds / 60
            val s = seconds % 60
            return String.format(Locale.US, "%02d:%02d", m, s)
        }


        fun getErrorResponse(t: Throwable): String{
            return if(t is HttpException){
                // t is smart-cast to HttpException here, so this calls the HttpException overload,
                // not itself.
                getErrorResponse(t)
            }else{
                "Unable to connect to server"
            }
        }

        fun getErrorResponse(e: HttpException): String{
            // The error body can be read only once. A null body makes Gson return null, which
            // leads to the fallback message.
            val errorBody= e.response()?.errorBody()?.string()
            var errorResponse: LYPError? = null
            try{
                // Malformed JSON throws JsonSyntaxException, which is swallowed, leaving
                // errorResponse null.
                errorResponse= Gson().fromJson(errorBody, LYPError::class.java)
            }catch (exception: JsonSyntaxException){}

            return if(errorResponse != null){
                // Only the first error's message is shown.
                errorResponse.error?.firstOrNull()?.message ?: "Unknown error occurred!"
            }else{
                "Unknown error occurred!"
            }
        }

        fun bitsToMbps(bits: Long?): String{
            // Null counts as 0. Integer division by 1048576, so 3000000 gives "2 Mbps".
            val bitToMb= (bits?: 0)/(1024*1024)
            return "$bitToMb Mbps"
        }

        fun bytesToKB(bytes: Long?): String{
            // Truncates, so 1536 gives "1 KB".
            val kilobytes= (bytes?: 0)/(1024)
            return "$kilobytes KB"
        }

        fun bytesToMB(bytes: Long?): String{
            // Divided by 1024 twice, so 5000000 gives 4882 and then "4 MB".
            val kilobytes= (bytes?: 0)/(1024)
            return "${kilobytes/1024} MB"
        }
    }
}
