/*
 * Declares a single callback through which an implementer receives a float curl factor.
 */
package com.seltatix.apps.NomNomStock.Views.Passport;

interface CurlFactorListener
{
   @SuppressWarnings("unused")
   void setCurlFactor(float curlFactor);
}
