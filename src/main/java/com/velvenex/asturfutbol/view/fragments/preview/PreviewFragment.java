/*
 * Shows a football match preview: team crests and names, referees, match date, stadium location,
 * weather, a Street View panorama and a modal with stadium details. A presenter is injected with
 * setPresenter and receives the fragment's lifecycle events and button presses. It then calls back
 * the PreviewFragmentView methods, most of which post their work to the UI thread through the
 * attached activity. The activity reference is set on attach and cleared on detach, and the
 * asynchronous callbacks check it so late results are dropped. The modal's loading animation state
 * is shared by showModalEstadio and showDatosModalEstadio, so the first must run before the
 * second.
 */
package com.velvenex.asturfutbol.view.fragments.preview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.joanzapata.iconify.widget.IconTextView;
import com.velvenex.asturfutbol.R;
import com.velvenex.asturfutbol.model.ConstantHelper;
import com.velvenex.asturfutbol.model.entities.MatchPreview;
import com.velvenex.asturfutbol.model.entities.gson.RESTStadium;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeatherAemetItem;
import com.velvenex.asturfutbol.model.entities.gson.weather.RESTWeatherItem;
import com.velvenex.asturfutbol.utils.CircleTransformGlide;
import com.velvenex.asturfutbol.utils.StreetViewProbe;

import java.util.List;
import java.util.Locale;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class PreviewFragment extends Fragment implements PreviewFragmentView {

	/**
	 * Created in showModalEstadio and ended in showDatosModalEstadio; it stays null until the
	 * modal has been shown once.
	 */
	private  ObjectAnimator anim;
	/**
	 * Keeps the modal's logo spin looping; onAnimationEnd reads it both before and after the 500
	 * ms delay to decide whether to restart.
	 */
	private boolean isAnimation=true;

	/**
	 * ButterKnife fills these views in onViewCreated, so they are null before that point.
	 */
	@BindView(R.id.scroll) ObservableScrollView observableScrollView;
	@BindView(R.id.equipoLocalImageView) ImageView equipoLocalImageView;
	@BindView(R.id.equipoLocalTextView) TextView equipoLocalNameTextView;
	@BindView(R.id.equipoVisImageView) ImageView equipoVisImageView;
	@BindView(R.id.equipoVisTextView) TextView equipoLocalVisTextView;
	@BindView(R.id.day_of_the_week) TextView fechaTextView;
	@BindView(R.id.arbitroPrincipalTextView) TextView arbitroPrincipalTextView;
	@BindView(R.id.asistenteUnoTextView) TextView asistenteUnoTextView;
	@BindView(R.id.asistenteDosTextView) TextView asistenteDosTextView;
	@BindView(R.id.location_textview) TextView locationTextview;
	@BindView(R.id.pulsator) PulsatorLayout pulsatorLayoutStadium;
	@BindView(R.id.pulsatorCalendar) PulsatorLayout pulsatorLayoutCalendar;
	@BindView(R.id.helpContainer) public View helpContainer;
	@BindView(R.id.contentDetallEstadio) RelativeLayout contentEstadio;
	@BindView(R.id.imgLoadingLogo) ImageView imgLogo;
	@BindView(R.id.imgDetEstadio) ImageView imgDetEstadio;
	@BindView(R.id.textDetAforo) TextView textDetAforo;
	@BindView(R.id.textDetDireccion) TextView textDetDireccion;
	@BindView(R.id.textDetLocalidad) TextView textDetLocalidad;
	@BindView(R.id.textDetModalidad) TextView textDetModalidad;
	@BindView(R.id.textDetPostal) TextView textDetPostal;
	@BindView(R.id.textDetProvincia) TextView textDetProvincia;
	@BindView(R.id.textDetSuperficie) TextView textDetSuperficie;
	@BindView(R.id.textNombreEstadio) TextView textNombreEstadio;
	@BindView(R.id.textDetLuz) TextView textDetLuz;
	@BindView(R.id.weatherTextView) TextView weatherTextView;
	@BindView(R.id.weather_icon) IconTextView weatherIconView;
	@BindView(R.id.location_icon) ImageView imgEstadio;
	@BindView(R.id.btnVerMapa) TextView btnVerMapa;
	@BindView(R.id.no_streetview_image) ImageView noStreetViewImageView;

	/**
	 * Assigned only when the asynchronous panorama request in previewDataReceived completes for a
	 * location where Street View is available.
	 */
	private StreetViewPanorama mStreetViewPanorama;
	private SupportStreetViewPanoramaFragment streetViewPanoramaFragment;
	/**
	 * Non-null only between onAttach and onDetach; the posted runnables test it again before
	 * touching views.
	 */
	private Activity act;

	/**
	 * May be null; most callers check it, but the stadium click listeners call it directly.
	 */
	private PreviewFragmentPresenterFacade presenterFacade;

	public void setPresenter(PreviewFragmentPresenterFacade presenterFragment) {
		this.presenterFacade = presenterFragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// Only an Activity context is kept, because it is needed for runOnUiThread and as the
		// Glide and dialog context.
		if (context instanceof Activity){
			this.act = (Activity) context;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the reference makes any presenter callback that arrives after detach skip its
		// view updates.
		this.act = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_preview, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Views must be bound before the presenter is told to initialise, because the presenter
		// may call back view methods that use them.
		ButterKnife.bind(this, view);

		if(presenterFacade != null) {
			presenterFacade.initialized();
		}

		pulsatorLayoutCalendar.start();
		pulsatorLayoutStadium.start();

		// Taken from the child fragment manager of the inflated layout; the Street View probe
		// callback later uses it to show or hide the panorama.
		streetViewPanoramaFragment =(SupportStreetViewPanoramaFragment)getChildFragmentManager()
				.findFragmentById(R.id.streetviewpanorama);
	}

	@OnClick(R.id.imgCalendario)
	public void calendarIconPressed(){
		// Asks for confirmation first; the presenter's calendar action runs only from the confirm
		// button, and cancel just dismisses the dialog.
		new SweetAlertDialog(act, SweetAlertDialog.NORMAL_TYPE)
				.setTitleText(getString(R.string.add_calendar))
				.setContentText(getString(R.string.add_calendar_desc))
				.setConfirmText(getString(R.string.acept))
				.setCancelText(getString(R.string.cancel))
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismissWithAnimation();

						if(presenterFacade != null) {
							presenterFacade.calendarIconPressed();
						}
					}
				})
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismissWithAnimation();
					}
				})
				.show();
	}

	@OnClick(R.id.location_icon)
	public void locationIconPressed(){
		if(presenterFacade != null) {
			presenterFacade.locationIconPressed();
		}
	}

	@Override
	public void showLoading(boolean show) {

	}

	@Override
	public void onResume() {
		super.onResume();

		// Resume and pause are forwarded so the presenter can follow the fragment's visibility.
		if(presenterFacade != null) {
			presenterFacade.resumed();
		}
	}

	@Override
	public void previewDataReceived(final String eqLocalName, final String eqVisName, final String eqLocalURL, final String eqVisURL,
									final String calendarString, final List<MatchPreview.Referee> referees, final double latitude, final double longitude,
									final MatchPreview.Stadium stadium, final String extraInfo, final String imagenEstadio) {
		// Presenter results may arrive off the main thread, so the updates are posted with
		// runOnUiThread. act is checked again inside the runnable because detach can happen before
		// it runs.
		if(act != null){
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(act != null) {
						/*Carga de la imagen del equipo local*/
						if (eqLocalURL != null && !eqLocalURL.equals("") && !eqLocalURL.contains("sinescudo.jpg")) {
							Glide.with(act).load(eqLocalURL).error(R.drawable.default_team).transform(new CircleTransformGlide(act)).into(equipoLocalImageView);
						} else {
							Glide.with(act).load(R.drawable.default_team).transform(new CircleTransformGlide(act)).into(equipoLocalImageView);
						}

						/*Carga de la imagen del equipo visitante*/
						if (eqVisURL != null && !eqVisURL.equals("") && !eqVisURL.contains("sinescudo.jpg")) {
							Glide.with(act).load(eqVisURL).error(R.drawable.default_team).transform(new CircleTransformGlide(act)).into(equipoVisImageView);
						} else {
							Glide.with(act).load(R.drawable.default_team).transform(new CircleTransformGlide(act)).into(equipoVisImageView);
						}

						/*Referencia al nombre del equipo local y visitante*/
						if (eqLocalName != null) {
							equipoLocalNameTextView.setText(eqLocalName);
						}
						if (eqVisName != null) {
							equipoLocalVisTextView.setText(eqVisName);
						}

						/*Referencia a los arbitros*/
						if (referees != null && referees.size() == 0) {
							arbitroPrincipalTextView.setText(String.format(act.getString(R.string.referee), act.getString(R.string.ref_without_data)));
							asistenteUnoTextView.setText(String.format(act.getString(R.string.subreferee_1), act.getString(R.string.ref_without_data)));
							asistenteDosTextView.setText(String.format(act.getString(R.string.subreferee_2), act.getString(R.string.ref_without_data)));

						} else if (referees != null) {
							for (MatchPreview.Referee referee : referees) {
								if (referee.getArbitroTipo().contains("Principal")) {
									if (referee.getArbitroName() != null) {
										arbitroPrincipalTextView.setText(String.format(act.getString(R.string.referee), referee.getArbitroName()));
									}
								} else if (referee.getArbitroTipo().contains("1")) {
									if (referee.getArbitroName() != null) {
										asistenteUnoTextView.setText(String.format(act.getString(R.string.subreferee_1), referee.getArbitroName()));
									}
								} else {
									if (referee.getArbitroName() != null) {
										asistenteDosTextView.setText(String.format(act.getString(R.string.subreferee_2), referee.getArbitroName()));
									}
								}
							}
						}

						/*Referencia a la fecha del partido*/
						if (calendarString != null) {
							fechaTextView.setText(calendarString);
						} else {
							fechaTextView.setText(R.string.por_determinar);
						}

						/*Referencia al estadio*/
						if (stadium.getEstadioName() != null && !stadium.getEstadioName().equals("")) {
							locationTextview.setText(String.format("%s\n%s", stadium.getEstadioName(), stadium.getEstadioLocalidad()));

						} else {
							locationTextview.setText(R.string.por_determinar);
							Toast.makeText(act, getResources().getString(R.string.nodatos_estadio), Toast.LENGTH_LONG).show();
						}

						/*Imagen del estadio*/
						if(imagenEstadio != null && !imagenEstadio.equals("")){
							Glide.with(act).load(imagenEstadio).error(R.drawable.no_streetview).into(noStreetViewImageView);
						}
						// This replaces the click listener ButterKnife bound to location_icon, so
						// after data arrives a tap opens the stadium modal through
						// selectStadiumData instead of calling locationIconPressed.
						imgEstadio.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								presenterFacade.selectStadiumData(stadium.getIdStadium());
							}
						});

						/*Cargamos el streetview en el mapa (estado 1: disponible, estado 2: no disponible)*/
						StreetViewProbe.with(act).probe(latitude, longitude, new StreetViewProbe.OnStreetViewStatusListener() {
							@Override
							public void onStreetViewStatus(final int status) {
								// When Street View exists, the placeholder image is hidden and the
								// panorama is placed at the match coordinates with street names
								// shown and user navigation turned off.
								if (status == StreetViewProbe.STATUS_AVAILABLE) {
									if(act != null) {
										act.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if(act != null) {
													noStreetViewImageView.setVisibility(View.GONE);

													streetViewPanoramaFragment.getStreetViewPanoramaAsync(new OnStreetViewPanoramaReadyCallback() {
														@Override
														public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
															mStreetViewPanorama = streetViewPanorama;
															mStreetViewPanorama.setStreetNamesEnabled(true);
															mStreetViewPanorama.setUserNavigationEnabled(false);
															mStreetViewPanorama.setPosition(new LatLng(latitude, longitude));
														}
													});
												}
											}
										});
									}
								} else if (status == StreetViewProbe.STATUS_NOT_AVAILABLE) {
									if(act != null) {
										act.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if (act != null) {
													noStreetViewImageView.setVisibility(View.VISIBLE);

													if (streetViewPanoramaFragment.getView() != null) {
														streetViewPanoramaFragment.getView().setVisibility(View.GONE);
													}
												}
											}
										});
									}
								}
							}
						});
					}
				}
			});
		}
	}

	@Override
	public void helpPressed() {
		// Only shows the overlay; hiding it is done by closeHelpPressed or closeHelpFromPresenter.
		if(act != null){
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					helpContainer.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public void showWeather(final RESTWeatherItem weatherItem) {
		if(act != null){
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The text view check covers a call that arrives before the views are bound.
					if(weatherItem != null && weatherTextView != null) {
						weatherTextView.setText(String.format(
								Locale.getDefault(),
								"min: %dºC\nmax: %dºC",
								weatherItem.getMinTemp(),
								weatherItem.getMaxTemp()
						));
						weatherIconView.setText(weatherItem.getWeatherIconText());
					}
				}
			});
		}
	}

	@Override
	public void showWeather(final RESTWeatherAemetItem weatherItem) {
		if(act != null){
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The temperatures arrive as strings and are parsed as integers, so a value
					// such as "7" becomes 7 and the text reads "min: 7ºC" over "max: 15ºC". A
					// non-integer string makes parseInt throw NumberFormatException.
					if(weatherItem != null && weatherTextView != null && weatherItem.getMinTemperatura() != null && weatherItem.getMaxTemperatura() != null) {
						weatherTextView.setText(String.format(
								Locale.getDefault(),
								"min: %dºC\nmax: %dºC",
								Integer.parseInt(weatherItem.getMinTemperatura()),
								Integer.parseInt(weatherItem.getMaxTemperatura())
						));
						weatherIconView.setText(weatherItem.getWeatherIconText());
					}
				}
			});
		}
	}

	@Override
	public void onPause() {
		// The presenter is told about the pause before the superclass handles it.
		if(presenterFacade != null) {
			presenterFacade.paused();
		}
		super.onPause();
	}

	/**
	 * The overlay is hidden locally even when no presenter is set.
	 */
	@OnClick(R.id.btnCloseHelp)
	public void closeHelpPressed(){
		if(presenterFacade != null) {
			presenterFacade.closeHelpPressed();
		}

		helpContainer.setVisibility(View.GONE);
	}

	/**
	 * Unlike the other callbacks, this one does not post to the UI thread, so it must be called on
	 * the main thread.
	 */
	@Override
	public void closeHelpFromPresenter() {
		helpContainer.setVisibility(View.GONE);
	}

	@OnClick(R.id.icon_close_estadio)
	public void onClickIconCloseEstadio(){
		contentEstadio.setVisibility(View.GONE);
	}

	/**
	 * Opens the stadium modal in its loading state: only the spinning logo is visible until
	 * showDatosModalEstadio provides the data.
	 */
	@Override
	public void showModalEstadio() {
		imgLogo.setVisibility(View.VISIBLE);
		imgDetEstadio.setVisibility(View.GONE);
		observableScrollView.setVisibility(View.GONE);
		btnVerMapa.setVisibility(View.GONE);

		isAnimation = true;
		// Each cycle turns the logo once around the Y axis in 1000 ms, then onAnimationEnd waits
		// 500 ms and starts it again, so the loop repeats every 1.5 s while isAnimation stays
		// true.
		anim = ObjectAnimator.ofFloat(imgLogo, "rotationY",0.0f, 360f);
		anim.setDuration(1000);
		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {
				Log.e("animation","Start");
			}

			@Override
			public void onAnimationEnd(Animator animator) {
				if(isAnimation) {
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if(isAnimation) {
								anim.start();
							}
						}
					}, 500);
				}
			}

			@Override
			public void onAnimationCancel(Animator animator) {
				Log.e("animation","cancel");
			}

			@Override
			public void onAnimationRepeat(Animator animator) {
				Log.e("animation","repeat");
			}
		});

		anim.start();
		contentEstadio.setVisibility(View.VISIBLE);
	}

	@Override
	public void showDatosModalEstadio(RESTStadium.Stadium stadium) {
		// The flag is cleared before end() because end() fires onAnimationEnd at once, which would
		// otherwise schedule another spin.
		isAnimation = false;
		anim.end();

		imgLogo.setVisibility(View.GONE);
		imgDetEstadio.setVisibility(View.VISIBLE);
		observableScrollView.setVisibility(View.VISIBLE);
		btnVerMapa.setVisibility(View.VISIBLE);

		// Each missing field shows "Desconocido"; the province, address, locality and name are
		// passed through stripHtml before display.
		textDetProvincia.setText(stadium.getProvincia() == null ? "Desconocido" : ConstantHelper.stripHtml(stadium.getProvincia()));
		textDetAforo.setText(stadium.getAforo() == null ? "Desconocido" : stadium.getAforo());
		textDetDireccion.setText(stadium.getDireccion() == null ? "Desconocido" : ConstantHelper.stripHtml(stadium.getDireccion()));
		textDetLocalidad.setText(stadium.getLocalidad() == null ? "Desconocido" : ConstantHelper.stripHtml(stadium.getLocalidad()));
		textDetModalidad.setText(stadium.getModalidades() == null ? "Desconocido" : stadium.getModalidades());
		textDetPostal.setText(stadium.getCodigo_postal() == null ? "Desconocido" : stadium.getCodigo_postal());
		textDetSuperficie.setText(stadium.getTipo_superficie() == null ? "Desconocido" : stadium.getTipo_superficie());
		textNombreEstadio.setText(stadium.getNombre() == null ? "Desconocido" : ConstantHelper.stripHtml(stadium.getNombre()));
		textDetLuz.setText(stadium.getTipo_luz() != null ? stadium.getTipo_luz() : "Desconocido");

		// A surface type containing "sala" uses the pavilion image as the load fallback; any other
		// type, such as "Hierba", uses the stadium image.
		if(stadium.getTipo_superficie() != null && stadium.getTipo_superficie().contains("sala"))
			Glide.with(this).load(stadium.getUrl_imagen_estadio()).error(R.drawable.pabellon).into(imgDetEstadio);
		else
			Glide.with(this).load(stadium.getUrl_imagen_estadio()).error(R.drawable.estadio).into(imgDetEstadio);

		// The map button calls the same presenter action that location_icon called before
		// previewDataReceived replaced its listener.
		btnVerMapa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenterFacade.locationIconPressed();
			}
		});
	}

	/**
	 * Only hides the container; it leaves isAnimation and the animator unchanged.
	 */
	@Override
	public void closeModalEstadio() {
		contentEstadio.setVisibility(View.GONE);
	}

}
